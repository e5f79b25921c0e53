/*
 * One check row with a title, content and a success flag that defaults to false.
 */
package dranonor.travel.driver.data.entity;

/**
 * 听单自检的一项结果
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public class CheckResultEntity {
    public String title;
    public String content;
    public boolean success;
}
