/*
 * Declares the message store operations: unread, all, and paged reads, plus save, mark-read and
 * delete-all. Every method returns an Observable, so the work runs only when a caller subscribes.
 */
package dranonor.travel.driver.data.message;

import java.util.List;

import dranonor.travel.driver.data.entity.AndaMessageEntity;

import rx.Observable;

/**
 * 消息中心
 */
public interface MessageSource {
    Observable<List<AndaMessageEntity>> getUnreadMessage();

    Observable<List<AndaMessageEntity>> getAllMessage();

    /**
     * Takes two ints; only the second one is named as a page.
     */
    Observable<List<AndaMessageEntity>> getAllMessageByPage(int param, int page);

    Observable<Boolean> saveMessage(AndaMessageEntity message);

    Observable<Integer> readMessage(AndaMessageEntity message);


    Observable<Integer> deleteAllMessage();
}
