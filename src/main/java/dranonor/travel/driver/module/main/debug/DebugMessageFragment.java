/*
 * Provides a test page for the message store, with one list of unread messages and one of all
 * messages. Six buttons add a generated message, mark the latest message read, delete everything,
 * reload, load the first page and append the next page. Each action calls MessageRepository,
 * applies RxUtil.applySchedulers, and handles the result in a callback that logs timing and then
 * either updates an adapter or starts further loads. Injection must happen before
 * setupRecyclerViews, because that method starts both loads at once. Adds and deletes also post a
 * MessageEvent on the default EventBus.
 */
package dranonor.travel.driver.module.main.debug;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import javax.inject.Inject;

import dranonor.travel.driver.R;
import dranonor.travel.driver.common.Application;
import dranonor.travel.driver.common.BaseFragment;
import dranonor.travel.driver.data.entity.AndaMessageEntity;
import dranonor.travel.driver.data.message.MessageRepository;
import dranonor.travel.driver.event.MessageEvent;
import dranonor.travel.utils.Logger;
import dranonor.travel.utils.RxUtil;

import org.greenrobot.eventbus.EventBus;
import org.litepal.crud.DataSupport;

/**
 * 用于测试消息相关逻辑的碎片
 */
public class DebugMessageFragment extends BaseFragment {

    @BindView(R.id.recUnread)
    RecyclerView mRecUnread;
    /**
     * Backs mRecUnread; created in setupRecyclerViews and refilled whenever onUnreadMessagesLoaded
     * runs.
     */
    DebugMessageAdapter unreadAdapter;
    @BindView(R.id.recAll)
    RecyclerView mRecAll;
    /**
     * Backs mRecAll and is shared by the full load and both paging loads, so whichever result
     * arrives last decides what this list shows.
     */
    DebugMessageAdapter allAdapter;

    @Inject
    MessageRepository repository;

    public static DebugMessageFragment newInstance() {
        return new DebugMessageFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_debug_message, container, false);
        ButterKnife.bind(this, rootView);

        // This must come before setupRecyclerViews, whose loads dereference repository right away.
        Application.getAppComponent().inject(this);

        setupRecyclerViews();

        return rootView;
    }

    private void setupRecyclerViews() {
        // 初始化未读消息列表
        unreadAdapter = new DebugMessageAdapter(getContext());
        // 初始化所有消息列表
        allAdapter = new DebugMessageAdapter(getContext());

        // Each RecyclerView gets its own LinearLayoutManager, because one layout manager cannot be
        // attached to two RecyclerViews.
        mRecUnread.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecUnread.setAdapter(unreadAdapter);

        mRecAll.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecAll.setAdapter(allAdapter);

        // 初始化数据
        loadUnreadMessages();
        loadAllMessages();
    }

    @OnClick({R.id.btnAdd, R.id.btnRead, R.id.btnDelete, R.id.btnRefresh, R.id.btnInitPage, R.id.btnNextPage})
    @SensorsDataInstrumented
    public void onClick(View view) {
        // The clicked view's id picks the action; an unmatched id reaches the empty default, so
        // only click tracking runs.
        switch (view.getId()) {
            case R.id.btnAdd:
                // 增
                addMessage();
                break;
            case R.id.btnRead:
                // 读
                markLatestMessageRead();
                break;
            case R.id.btnDelete:
                // 删
                deleteAllMessages();
                break;
            case R.id.btnRefresh:
                // 刷新数据
                reloadMessages();
                break;
            case R.id.btnInitPage:
                // 加载第一页
                loadFirstPage();
                break;
            case R.id.btnNextPage:
                // 加载后一页
                loadNextPage();
                break;
            default:
        }
        // Every click is reported to the Sensors Data tracker, including unmatched ones, after the
        // action's request has been started.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    // 获取所有消息
    private void loadAllMessages() {
        Logger.e("getAllMessage() ---> 执行时间：" + System.currentTimeMillis());
        repository.getAllMessage()
                .compose(RxUtil.applySchedulers())
                .subscribe(this::onAllMessagesLoaded, DebugMessageFragment::onLoadAllMessagesError);
    }

    private void onAllMessagesLoaded(List<AndaMessageEntity> allMessages) {
        Logger.e("getAllMessage() ---> 结束时间：" + System.currentTimeMillis());
        // 初始化所有消息数据
        allAdapter.replaceAll(allMessages);
    }

    private static void onLoadAllMessagesError(Throwable error) {
        // Only the failure time is logged; the Throwable is not recorded.
        Logger.e("getAllMessage() ---> 出错时间：" + System.currentTimeMillis());
    }


    // 获取未读消息
    private void loadUnreadMessages() {
        Logger.e("getUnreadMessage() ---> 执行时间：" + System.currentTimeMillis());
        repository.getUnreadMessage()
                .compose(RxUtil.applySchedulers())
                .subscribe(this::onUnreadMessagesLoaded, DebugMessageFragment::onLoadUnreadMessagesError);
    }

    private void onUnreadMessagesLoaded(List<AndaMessageEntity> unreadMessages) {
        Logger.e("getUnreadMessage() ---> 结束时间：" + System.currentTimeMillis());
        // 初始化未读消息数据
        unreadAdapter.replaceAll(unreadMessages);
    }

    private static void onLoadUnreadMessagesError(Throwable error) {
        Logger.e("getUnreadMessage() ---> 出错时间：" + System.currentTimeMillis());
    }


    // 新增消息
    private void addMessage() {
        Logger.e("saveMessage() ---> 执行时间：" + System.currentTimeMillis());
        // createTestMessage runs on the calling thread, before the save request starts.
        repository.saveMessage(createTestMessage())
                .compose(RxUtil.applySchedulers())
                .subscribe(this::onMessageSaved, DebugMessageFragment::onSaveMessageError);
    }

    /**
     * After a save, both lists reload and a MessageEvent with code 1 is posted, whatever the
     * Boolean result is.
     */
    private void onMessageSaved(Boolean success) {
        Logger.e("saveMessage() ---> 结束时间：" + System.currentTimeMillis()
                + "\n执行结果：" + success);
        // 重新获取数据
        reloadMessages();
        // 发送消息事件
        EventBus.getDefault().post(new MessageEvent(1));
    }

    private static void onSaveMessageError(Throwable error) {
        Logger.e("saveMessage() ---> 出错时间：" + System.currentTimeMillis());
    }


    // 标记最后一条消息已读
    private void markLatestMessageRead() {
        // Goes to LitePal directly rather than through the repository. It takes the last row whose
        // status column is "1", and findLast yields null when no row matches.
        AndaMessageEntity latestMessage = DataSupport
                .where("status = ?", String.valueOf(1))
                .findLast(AndaMessageEntity.class);
        if (latestMessage != null) {
            Logger.e(latestMessage.toString());
        }
        Logger.e("readMessage() ---> 执行时间：" + System.currentTimeMillis());
        repository.readMessage(latestMessage)
                .compose(RxUtil.applySchedulers())
                .subscribe(this::onMessageRead, DebugMessageFragment::onReadMessageError);
    }

    /**
     * After marking, only the unread list is reloaded; the all-messages list keeps its current
     * contents.
     */
    private void onMessageRead(Integer updated) {
        Logger.e("readMessage() ---> 结束时间：" + System.currentTimeMillis()
                + "\n执行结果：" + updated);
        // 重新获取数据
        loadUnreadMessages();
    }

    private static void onReadMessageError(Throwable error) {
        Logger.e("readMessage() ---> 出错时间：" + System.currentTimeMillis());
    }


    // 清空消息
    private void deleteAllMessages() {
        Logger.e("deleteAllMessage() ---> 执行时间：" + System.currentTimeMillis());
        repository.deleteAllMessage()
                .compose(RxUtil.applySchedulers())
                .subscribe(this::onAllMessagesDeleted, DebugMessageFragment::onDeleteAllMessagesError);
    }

    /**
     * Same follow-up as a save, but the event posted carries code 2 and the logged value is the
     * Integer result.
     */
    private void onAllMessagesDeleted(Integer deleted) {
        Logger.e("deleteAllMessage() ---> 结束时间：" + System.currentTimeMillis()
                + "\n执行结果：" + deleted);
        // 重新获取数据
        reloadMessages();
        // 发送消息事件
        EventBus.getDefault().post(new MessageEvent(2));
    }

    private static void onDeleteAllMessagesError(Throwable error) {
        Logger.e("deleteAllMessage() ---> 出错时间：" + System.currentTimeMillis());
    }

    // 构造测试用消息
    private AndaMessageEntity createTestMessage() {
        AndaMessageEntity message = new AndaMessageEntity();
        long id = System.currentTimeMillis();
        message.setUuid(String.valueOf(id));
        message.setPushTime(id);
        message.setTypeStr("typeStr" + id);
        message.setContent("content" + id);
        message.setLinkUrl("https://www.baidu.com/");

        return message;
    }

    // 重新获取数据
    private void reloadMessages() {
        // Both loads start one after another without waiting, and each updates only its own
        // adapter when it finishes.
        loadUnreadMessages();
        loadAllMessages();
    }

    // 分页功能
    int pageSize = 2;
    /**
     * The page index last requested. loadFirstPage resets it to 0 and each loadNextPage increments
     * it before requesting, so first page followed by two next presses requests 0, 1 and 2 with
     * size 2. Reload, add and delete leave it unchanged.
     */
    int page = 0;

    // 加载第一页
    private void loadFirstPage() {
        page = 0;
        Logger.e("initPage() ---> 执行时间：" + System.currentTimeMillis());
        repository.getAllMessageByPage(page, pageSize)
                .compose(RxUtil.applySchedulers())
                .subscribe(this::onFirstPageLoaded, DebugMessageFragment::onLoadFirstPageError);
    }

    private void onFirstPageLoaded(List<AndaMessageEntity> messages) {
        Logger.e("initPage() ---> 结束时间：" + System.currentTimeMillis());
        // 初始化页面数据
        allAdapter.replaceAll(messages);
    }

    private static void onLoadFirstPageError(Throwable error) {
        Logger.e("initPage() ---> 出错时间：" + System.currentTimeMillis());
    }

    private void loadNextPage() {
        // Pressing next without loadFirstPage moves page from 0 to 1, and that page is appended to
        // whatever the list already holds.
        page++;
        Logger.e("nextPage() ---> 执行时间：" + System.currentTimeMillis());
        repository.getAllMessageByPage(page, pageSize)
                .compose(RxUtil.applySchedulers())
                .subscribe(this::onNextPageLoaded, DebugMessageFragment::onLoadNextPageError);
    }

    private void onNextPageLoaded(List<AndaMessageEntity> messages) {
        Logger.e("nextPage() ---> 结束时间：" + System.currentTimeMillis());
        // 追加页面数据
        allAdapter.addAll(messages);
    }

    private static void onLoadNextPageError(Throwable error) {
        Logger.e("nextPage() ---> 出错时间：" + System.currentTimeMillis());
    }
}
