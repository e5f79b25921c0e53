/*
 * Batch body that wraps the position samples of one upload. The list starts empty and is replaced
 * outright by setPositions.
 */
package dranonor.travel.driver.client.message.body;

import java.util.ArrayList;
import java.util.List;

/**
 * 上传点位（500）：一次发送缓存中的全部点位，服务端按 locationUuid 逐个应答
 */
public class UploadPostionList {

    private List<UploadPosition> positions = new ArrayList<>();

    public UploadPostionList() {
    }

    /**
     * A copy of the given list, so later changes to the cache do not change a message being sent.
     */
    public static UploadPostionList createFrom(List<UploadPosition> positions) {
        UploadPostionList list = new UploadPostionList();
        if (positions != null) {
            // A shallow copy: a null source yields an empty batch, but edits to the UploadPosition
            // objects themselves still show in the message.
            list.positions.addAll(positions);
        }
        return list;
    }

    public List<UploadPosition> getPositions() {
        return positions;
    }

    public void setPositions(List<UploadPosition> positions) {
        this.positions = positions;
    }
}
