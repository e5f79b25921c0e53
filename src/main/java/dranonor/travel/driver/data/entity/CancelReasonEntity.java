/*
 * Cancellation reason tag: a uuid and its display name, both plain strings.
 */
package dranonor.travel.driver.data.entity;

/**
 * 取消原因标签
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public class CancelReasonEntity {
    public String uuid;
    public String tagName;
}
