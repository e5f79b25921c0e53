/*
 * Holds an order action button's type code, label and disabled flag; the two-argument constructor
 * leaves isDisable false, so such buttons start enabled.
 */
package dranonor.travel.driver.module.vo;

public class OrderBtnVO {
    public OrderBtnVO() {
    }

    public OrderBtnVO(int type, String content) {
        this.type = type;
        this.content = content;
    }

    public OrderBtnVO(int type, String content, boolean isDisable) {
        this.type = type;
        this.content = content;
        this.isDisable = isDisable;
    }

    public int type;
    public String content;
    public boolean isDisable;
}
