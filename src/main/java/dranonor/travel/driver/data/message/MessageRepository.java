package dranonor.travel.driver.data.message;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import dranonor.travel.driver.common.Application;
import dranonor.travel.driver.data.entity.AndaMessageEntity;
import dranonor.travel.driver.data.user.UserRepository;

import rx.Observable;

/**
 * 消息中心的本地库：推送消息按当前司机存在 SQLite 里，新消息在前。
 * 每个方法在订阅时才读写数据库，调用方自己决定线程。
 */
@Singleton
public class MessageRepository implements MessageSource {

    private static final String DB_NAME = "anda_message.db";
    private static final int DB_VERSION = 1;
    private static final String TABLE = "message";

    private static final String C_UUID = "uuid";
    private static final String C_DRIVER = "driver_uuid";
    private static final String C_TYPE = "type";
    private static final String C_TYPE_STR = "type_str";
    private static final String C_TITLE = "title";
    private static final String C_CONTENT = "content";
    private static final String C_REPORT = "report";
    private static final String C_LINK_URL = "link_url";
    private static final String C_ORDER_UUID = "order_uuid";
    private static final String C_PUSH_TIME = "push_time";
    private static final String C_READ = "is_read";

    private final UserRepository mUserRepository;
    private DbHelper mHelper;

    @Inject
    public MessageRepository(UserRepository userRepository) {
        this.mUserRepository = userRepository;
    }

    @Override
    public Observable<List<AndaMessageEntity>> getUnreadMessage() {
        return Observable.fromCallable(() -> query(C_DRIVER + " = ? AND " + C_READ + " = 0",
                new String[]{driverUuid()}, null));
    }

    @Override
    public Observable<List<AndaMessageEntity>> getAllMessage() {
        return Observable.fromCallable(() -> query(C_DRIVER + " = ?", new String[]{driverUuid()}, null));
    }

    /**
     * page 从 0 开始，每页 pageSize 条。
     */
    @Override
    public Observable<List<AndaMessageEntity>> getAllMessageByPage(int page, int pageSize) {
        return Observable.fromCallable(() -> {
            int size = Math.max(pageSize, 1);
            int offset = Math.max(page, 0) * size;
            return query(C_DRIVER + " = ?", new String[]{driverUuid()}, offset + "," + size);
        });
    }

    /**
     * 同一 uuid 的消息只存一次：重复推送时发 false。
     */
    @Override
    public Observable<Boolean> saveMessage(AndaMessageEntity message) {
        return Observable.fromCallable(() -> {
            ContentValues values = new ContentValues();
            values.put(C_UUID, message.getUuid());
            values.put(C_DRIVER, driverUuid());
            values.put(C_TYPE, message.getType());
            values.put(C_TYPE_STR, message.getTypeStr());
            values.put(C_TITLE, message.getTitle());
            values.put(C_CONTENT, message.getContent());
            values.put(C_REPORT, message.getReport());
            values.put(C_LINK_URL, message.getLinkUrl());
            values.put(C_ORDER_UUID, message.getOrderUuid());
            values.put(C_PUSH_TIME, message.getPushTime() == null ? System.currentTimeMillis() : message.getPushTime());
            values.put(C_READ, message.isRead() ? 1 : 0);
            long row = db().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_IGNORE);
            return row != -1;
        });
    }

    /**
     * 标为已读，发出改动的行数。
     */
    @Override
    public Observable<Integer> readMessage(AndaMessageEntity message) {
        return Observable.fromCallable(() -> {
            if (message == null || message.getUuid() == null) {
                return 0;
            }
            message.setRead(true);
            ContentValues values = new ContentValues();
            values.put(C_READ, 1);
            return db().update(TABLE, values, C_UUID + " = ? AND " + C_DRIVER + " = ?",
                    new String[]{message.getUuid(), driverUuid()});
        });
    }

    /**
     * 删除当前司机的全部消息，发出删除的行数。
     */
    @Override
    public Observable<Integer> deleteAllMessage() {
        return Observable.fromCallable(() -> db().delete(TABLE, C_DRIVER + " = ?", new String[]{driverUuid()}));
    }

    private List<AndaMessageEntity> query(String selection, String[] args, String limit) {
        List<AndaMessageEntity> list = new ArrayList<>();
        Cursor cursor = db().query(TABLE, null, selection, args, null, null,
                C_PUSH_TIME + " DESC, rowid DESC", limit);
        try {
            while (cursor.moveToNext()) {
                AndaMessageEntity message = new AndaMessageEntity();
                message.setUuid(cursor.getString(cursor.getColumnIndexOrThrow(C_UUID)));
                int typeIndex = cursor.getColumnIndexOrThrow(C_TYPE);
                message.setType(cursor.isNull(typeIndex) ? null : cursor.getInt(typeIndex));
                message.setTypeStr(cursor.getString(cursor.getColumnIndexOrThrow(C_TYPE_STR)));
                message.setTitle(cursor.getString(cursor.getColumnIndexOrThrow(C_TITLE)));
                message.setContent(cursor.getString(cursor.getColumnIndexOrThrow(C_CONTENT)));
                message.setReport(cursor.getString(cursor.getColumnIndexOrThrow(C_REPORT)));
                message.setLinkUrl(cursor.getString(cursor.getColumnIndexOrThrow(C_LINK_URL)));
                message.setOrderUuid(cursor.getString(cursor.getColumnIndexOrThrow(C_ORDER_UUID)));
                message.setPushTime(cursor.getLong(cursor.getColumnIndexOrThrow(C_PUSH_TIME)));
                message.setRead(cursor.getInt(cursor.getColumnIndexOrThrow(C_READ)) == 1);
                list.add(message);
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    private String driverUuid() {
        String uuid = mUserRepository.getLocalDriverUuid();
        return uuid == null ? "" : uuid;
    }

    private synchronized SQLiteDatabase db() {
        if (mHelper == null) {
            mHelper = new DbHelper(Application.getContext());
        }
        return mHelper.getWritableDatabase();
    }

    private static class DbHelper extends SQLiteOpenHelper {

        DbHelper(Context context) {
            super(context, DB_NAME, null, DB_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE " + TABLE + " ("
                    + C_UUID + " TEXT NOT NULL, "
                    + C_DRIVER + " TEXT NOT NULL, "
                    + C_TYPE + " INTEGER, "
                    + C_TYPE_STR + " TEXT, "
                    + C_TITLE + " TEXT, "
                    + C_CONTENT + " TEXT, "
                    + C_REPORT + " TEXT, "
                    + C_LINK_URL + " TEXT, "
                    + C_ORDER_UUID + " TEXT, "
                    + C_PUSH_TIME + " INTEGER, "
                    + C_READ + " INTEGER NOT NULL DEFAULT 0, "
                    + "PRIMARY KEY (" + C_UUID + ", " + C_DRIVER + "))");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            db.execSQL("DROP TABLE IF EXISTS " + TABLE);
            onCreate(db);
        }
    }
}
