/*
 * One option of the order list filter. type and name are fixed at construction and only the
 * selected flag changes, so a list of these can be toggled in place.
 */
package dranonor.travel.driver.module.vo;

/**
 * 订单列表的筛选项：type 为提交给列表接口的筛选值（"" 为全部），name 为显示文本。
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public class OrderSortVO {
    private final String type;
    private final String name;
    private boolean selected;

    public OrderSortVO(String type, String name, boolean selected) {
        this.type = type;
        this.name = name;
        this.selected = selected;
    }

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
