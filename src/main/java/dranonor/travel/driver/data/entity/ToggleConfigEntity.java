/*
 * Holds one switch, uploadLogStatus, behind a getter and setter; it reads as 0 until set.
 */
package dranonor.travel.driver.data.entity;

public class ToggleConfigEntity {

    private int uploadLogStatus;

    public int getUploadLogStatus() {
        return uploadLogStatus;
    }

    public void setUploadLogStatus(int uploadLogStatus) {
        this.uploadLogStatus = uploadLogStatus;
    }
}
