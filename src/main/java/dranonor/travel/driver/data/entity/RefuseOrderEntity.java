/*
 * Bean with two int counters, each with a getter and setter; both read 0 until set, and the
 * setters accept any int, negative included, with no link enforced between the two counters.
 */
package dranonor.travel.driver.data.entity;

public class RefuseOrderEntity {
    private int transfersNumber;
    private int transferRemainingOpportunities;

    public int getTransfersNumber() {
        return transfersNumber;
    }

    public void setTransfersNumber(int transfersNumber) {
        this.transfersNumber = transfersNumber;
    }

    public int getTransferRemainingOpportunities() {
        return transferRemainingOpportunities;
    }

    public void setTransferRemainingOpportunities(int transferRemainingOpportunities) {
        this.transferRemainingOpportunities = transferRemainingOpportunities;
    }
}
