package OKL;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.util.concurrent.Executor;

/**
 * Invocation handler that runs each proxied call on the target object through the given executor.
 * <br>
 * Warning: {@code ExecutorInvocationHandler} should only proxy methods that return void or
 * the return value will always be null. Values returned from the target object will be ignored.
 */
public final class ExecutorInvocationHandler implements InvocationHandler {
    private final Executor executor;
    final Object target;

    @Override
    public final Object invoke(Object proxy, Method method, Object[] args) {
        // Runs asynchronously, so the caller gets null and never sees the target's exceptions.
        this.executor.execute(new MethodInvocationTask(this, method, args));
        return null;
    }

    public ExecutorInvocationHandler(Executor executor, Object target) {
        this.executor = executor;
        this.target = target;
    }
}
