/*
 * Has no fields; createFrom just returns a new empty instance.
 */
package dranonor.travel.driver.module.vo;

public class HomeItemVO {


    public static HomeItemVO createFrom() {
        HomeItemVO homeItemVO = new HomeItemVO();
        return homeItemVO;
    }

}
