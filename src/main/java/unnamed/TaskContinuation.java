/*
 * Continuation that saves the resumed value and calls BackRecommendDialog.loadDramaIndex again
 * with the dialog and itself, so the suspended load continues from its recorded label.
 */
package unnamed;

// 任务续接器（协程状态机）
public final class TaskContinuation extends SuspendContinuation4 {
    // 状态机执行结果
    public Object result;
    // 状态标记位
    public int label;
    // 外部类引用
    public final BackRecommendDialog owner;

    // 构造函数，注入所属上层类与父级续接器
    public TaskContinuation(BackRecommendDialog dialog, SuspendContinuation4 completion) {
        super(completion);
        owner = dialog;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // 记录返回结果
        this.result = result;
        // 标记状态位，为挂起做准备
        label |= Integer.MIN_VALUE;
        // 触发挂起函数本体执行
        Object obj = BackRecommendDialog.loadDramaIndex(owner, null, this);
        // Whatever loadDramaIndex returns is passed up, which may be the suspended marker rather
        // than a final value.
        return obj;
    }
}
