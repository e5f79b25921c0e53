/*
 * Keeps push messages per driver in the local database. Every query and write filters on the
 * driver uuid read from UserRepository inside the callable, so a driver change between
 * subscriptions is picked up. All reads share one newest-first sort. Writes either insert after a
 * duplicate check, or update and delete by uuid.
 */
package dranonor.travel.driver.data.message;

import android.content.ContentValues;

import org.litepal.crud.DataSupport;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import dranonor.travel.driver.data.entity.AndaMessageEntity;
import dranonor.travel.driver.data.user.UserRepository;

import rx.Observable;

/**
 * 消息中心的本地库：推送消息按当前司机用 LitePal 存（AndaMessageEntity，status 1 未读、2 已读），新消息在前。
 * 每个方法在订阅时才读写数据库，调用方自己决定线程。
 */
@Singleton
public class MessageRepository implements MessageSource {

    /**
     * id DESC breaks ties between messages with the same pushTime, so the order is fully fixed and
     * paging neither repeats nor skips rows.
     */
    private static final String ORDER = "pushTime DESC, id DESC";

    private final UserRepository mUserRepository;

    @Inject
    public MessageRepository(UserRepository userRepository) {
        this.mUserRepository = userRepository;
    }

    @Override
    public Observable<List<AndaMessageEntity>> getUnreadMessage() {
        return Observable.fromCallable(() -> DataSupport.where("driverUuid = ? AND status = ?", driverUuid(), "1")
                .order(ORDER).find(AndaMessageEntity.class));
    }

    @Override
    public Observable<List<AndaMessageEntity>> getAllMessage() {
        return Observable.fromCallable(() -> DataSupport.where("driverUuid = ?", driverUuid())
                .order(ORDER).find(AndaMessageEntity.class));
    }

    /**
     * page 从 0 开始，每页 pageSize 条。
     */
    @Override
    public Observable<List<AndaMessageEntity>> getAllMessageByPage(int page, int pageSize) {
        return Observable.fromCallable(() -> {
            // Bad input is clamped: a pageSize of 0 becomes 1 and a negative page becomes 0. For
            // example, page 2 with pageSize 20 skips 40 rows and returns rows 41 to 60.
            int size = Math.max(pageSize, 1);
            int offset = Math.max(page, 0) * size;
            return DataSupport.where("driverUuid = ?", driverUuid())
                    .order(ORDER).limit(size).offset(offset).find(AndaMessageEntity.class);
        });
    }

    /**
     * 同一 uuid 的消息只存一次：重复推送时发 false。
     */
    @Override
    public Observable<Boolean> saveMessage(AndaMessageEntity message) {
        return Observable.fromCallable(() -> {
            // The duplicate check is per driver, so the same uuid can be stored once for each
            // driver; a null message throws inside the callable and reaches the subscriber as an
            // error.
            if (DataSupport.where("uuid = ? AND driverUuid = ?", message.getUuid(), driverUuid())
                    .count(AndaMessageEntity.class) > 0) {
                return false;
            }
            // The owner is stamped before saving and overwrites any driverUuid the caller set, so
            // the row always belongs to the current driver.
            message.setDriverUuid(driverUuid());
            // A missing push time falls back to now, which puts the message at the front of the
            // newest-first order.
            if (message.getPushTime() == null) {
                message.setPushTime(System.currentTimeMillis());
            }
            // Emits the result of save() itself, so false can also mean that the insert failed,
            // not only that the message was a duplicate.
            return message.save();
        });
    }

    /**
     * 标为已读（status 2），发出改动的行数。
     */
    @Override
    public Observable<Integer> readMessage(AndaMessageEntity message) {
        return Observable.fromCallable(() -> {
            // Without a uuid there is no row to match, so it emits 0 without touching the
            // database.
            if (message == null || message.getUuid() == null) {
                return 0;
            }
            // The passed object is marked read as well, so the in-memory entity matches the stored
            // row; this happens before the update runs, even if no row matches.
            message.setStatus(2);
            ContentValues values = new ContentValues();
            values.put("status", 2);
            return DataSupport.updateAll(AndaMessageEntity.class, values, "uuid = ? AND driverUuid = ?",
                    message.getUuid(), driverUuid());
        });
    }

    /**
     * 删除当前司机的全部消息，发出删除的行数。
     */
    @Override
    public Observable<Integer> deleteAllMessage() {
        return Observable.fromCallable(() -> DataSupport.deleteAll(AndaMessageEntity.class, "driverUuid = ?", driverUuid()));
    }

    private String driverUuid() {
        String uuid = mUserRepository.getLocalDriverUuid();
        // A missing uuid becomes the empty string, so the where clauses always receive a non-null
        // argument.
        return uuid == null ? "" : uuid;
    }
}
