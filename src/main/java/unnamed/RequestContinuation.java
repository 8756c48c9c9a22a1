/*
 * Continuation that stores the resumed value and re-enters CollectState.collect with itself, so
 * the suspended collect resumes from its recorded label.
 */
package unnamed;

// 请求上下文续接类，保存挂起协程执行状态
public final class RequestContinuation extends SuspendContinuation4 {
    // 协程执行返回结果值
    public Object result;
    // 挂起状态标记位，记录协程异步恢复状态
    public int label;
    // 外部类引用
    public final CollectState owner;

    // 构造方法：绑定外部对象，初始化父类续接引用
    public RequestContinuation(CollectState state, SuspendContinuation4 completion) {
        // completion is the caller's continuation, which is passed up to the base class.
        super(completion);
        owner = state;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // 保存异步恢复后的数据
        this.result = result;
        // 设置最高位作为恢复标记
        label |= Integer.MIN_VALUE;
        // 重新进入挂起函数
        return owner.collect(null, null, this);
    }
}
