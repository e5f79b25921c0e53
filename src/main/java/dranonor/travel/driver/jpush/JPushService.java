/*
 * Subclasses the push SDK's common service without adding or overriding any behaviour.
 */
package dranonor.travel.driver.jpush;

import cn.jpush.android.service.JCommonService;

public class JPushService extends JCommonService {

}
