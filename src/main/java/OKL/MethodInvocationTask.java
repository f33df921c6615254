/*
 * Runs one reflective call of the stored method on the owning handler's target with the stored
 * arguments and throws away its return value. Any failure, including an exception thrown by the
 * target, is rethrown unchecked with the target and method named in the message.
 */
package OKL;

import java.lang.reflect.Method;

final class MethodInvocationTask implements Runnable {
    final ExecutorInvocationHandler owner;
    final Method method;
    final Object[] args;

    @Override
    public final void run() {
        try {
            method.invoke(owner.target, args);
        } catch (Exception e) {
            throw new RuntimeException(
                    "target=" + owner.target + " method=" + method,
                    e
            );
        }
    }

    MethodInvocationTask(ExecutorInvocationHandler owner, Method method, Object[] args) {
        this.owner = owner;
        this.method = method;
        this.args = args;
    }
}
