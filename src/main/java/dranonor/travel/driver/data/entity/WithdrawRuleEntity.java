/*
 * Holds one title and content pair as a plain mutable bean; both fields stay null until their
 * setters run, and neither getter substitutes a default.
 */
package dranonor.travel.driver.data.entity;

/**
 * 提现规则条目
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public class WithdrawRuleEntity {
    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
