/*
 * Serializable wrapper around one list of emergency contact entries; the getter returns the stored
 * list itself, so changes made through it affect this object.
 */
package dranonor.travel.driver.data.entity;

import java.io.Serializable;
import java.util.List;

@SuppressWarnings({"WeakerAccess", "unused"})
public class PassUrgentListEntity implements Serializable {
     private List<EmergencyContractsEntity> passUrgentList;

    public List<EmergencyContractsEntity> getPassUrgentList() {
        return passUrgentList;
    }

    public void setPassUrgentList(List<EmergencyContractsEntity> passUrgentList) {
        this.passUrgentList = passUrgentList;
    }
}
