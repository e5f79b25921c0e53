/*
 * Serializable bean for a notice, with a getter and setter for each field. type and createTime are
 * boxed, so a check such as type equal to 2 must guard against null. href matters only for that
 * type.
 */
package dranonor.travel.driver.data.entity;

import java.io.Serializable;

/**
 * 公告（公告列表、首页轮播）。type 为 2 时打开 href 网页。
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public class NoticeEntity implements Serializable {
    private String uuid;
    private String title;
    private String content;
    private String href;
    private String slideshow;
    // Comparing a null type with == against an int unboxes it and throws NullPointerException,
    // while Integer.valueOf(2).equals(type) simply returns false.
    private Integer type;
    private Long createTime;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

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

    public String getHref() {
        return href;
    }

    public void setHref(String href) {
        this.href = href;
    }

    public String getSlideshow() {
        return slideshow;
    }

    public void setSlideshow(String slideshow) {
        this.slideshow = slideshow;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }
}
