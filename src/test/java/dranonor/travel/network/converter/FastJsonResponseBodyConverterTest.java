/*
 * Runs raw JSON replies through the FastJson converter the network layer uses, to pin down its
 * envelope rules. A reply with the success code has its data field parsed into the requested type,
 * or returned as raw JSON text when the type is String. Any other code makes the converter throw
 * RequestError carrying the reply's code and message.
 */
package dranonor.travel.network.converter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import dranonor.travel.driver.data.entity.SafeAdEntity;
import dranonor.travel.network.RequestError;
import okhttp3.MediaType;
import okhttp3.ResponseBody;

/** The envelope rules every backend reply goes through. */
@RunWith(RobolectricTestRunner.class)
public class FastJsonResponseBodyConverterTest {

    /**
     * The converter is taken straight from the factory with no annotations or Retrofit instance,
     * so only the body decoding is tested.
     */
    private static Object convert(Type type, String json) throws Exception {
        return FastJsonConverterFactory.create()
                .responseBodyConverter(type, new Annotation[0], null)
                .convert(ResponseBody.create(MediaType.parse("application/json"), json));
    }

    @Test
    public void successParsesDataIntoTheTypeAndStringStaysRaw() throws Exception {
        // A reply with returnCode 10000 counts as success, with the entity in its data field.
        String json = "{\"returnCode\":10000,\"msg\":\"ok\",\"data\":{\"warnPic\":\"a.png\",\"warnLink\":\"l\"}}";
        SafeAdEntity ad = (SafeAdEntity) convert(SafeAdEntity.class, json);
        assertEquals("a.png", ad.getWarnPic());
        // For String the converter returns the data object as JSON text, which the test parses
        // back to read a field.
        String raw = (String) convert(String.class, json);
        assertEquals("a.png", com.alibaba.fastjson.JSON.parseObject(raw).getString("warnPic"));
    }

    @Test
    public void otherCodeThrowsRequestErrorWithCodeAndMessage() throws Exception {
        try {
            // A reply with code 20001 and null data must throw before any parsing of the data.
            convert(SafeAdEntity.class, "{\"returnCode\":20001,\"msg\":\"banned\",\"data\":null}");
            // Reached only if no exception was thrown.
            fail("expected RequestError");
        } catch (RequestError e) {
            assertEquals(20001, e.getReturnCode());
            assertEquals("banned", e.getMsg());
        }
    }
}
