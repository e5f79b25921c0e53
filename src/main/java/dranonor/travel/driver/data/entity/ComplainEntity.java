/*
 * Complaint tag record; the one-argument constructor fills tagName and leaves uuid null.
 */
package dranonor.travel.driver.data.entity;

public class ComplainEntity{

    public ComplainEntity(String tagName){
        this.tagName = tagName;
    }
    public ComplainEntity(){

    }

    public String uuid;
    public String tagName;

}
