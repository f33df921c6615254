/*
 * Reflection helpers that read and write fields, call instance or static methods and construct
 * objects, reporting outcomes as LocationResult values. Field and method lookups search the
 * object's class first and then each superclass, making the member they find accessible. The
 * public methods check the lookup result before using it. The varargs forms take argument types
 * from each argument's runtime class, so they only match exact declared parameter types.
 */
package OKL;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Reflect {


    /**
     * Reads a named field from obj or one of its superclasses and casts it to type; a lookup
     * failure comes back as a failure result carrying the lookup's error.
     */
    public static <T> LocationResult getField(Object obj, Class<T> type, String name) {
        LocationResult result = findField(obj.getClass(), name);
        if (!result.isSuccess()) {
            return LocationResult.failure(result.getError());
        }
        return getFieldValue(obj, type, (Field) result.getValue());
    }

    /**
     * Any exception becomes a failure result, including IllegalAccessException and a
     * ClassCastException from type.cast when the value has another type; a null field value casts
     * to null and succeeds.
     */
    public static <T> LocationResult getFieldValue(Object obj, Class<T> type, Field field) {

        try {
            if (!field.isAccessible()) {
                field.setAccessible(true);
            }
            return LocationResult.success(type.cast(field.get(obj)));
        }catch (Exception e){
            return LocationResult.failure(e);
        }
    }

    /**
     * Assigns value to the named field, which findField has already made accessible; an error from
     * Field.set, such as a value of the wrong type, comes back as a failure, and success carries
     * null.
     */
    public static <T> LocationResult setField(Object obj, String name, T value) {
        LocationResult result = findField(obj.getClass(), name);
        if (!result.isSuccess()) {
            return LocationResult.failure(result.getError());
        }

        try {
            ((Field) result.getValue()).set(obj, value);
            return LocationResult.success(null);
        }catch (Exception e){
            return LocationResult.failure(e);
        }
    }

    // Walks up the class hierarchy until the field is found or Object is reached.
    private static LocationResult findField(Class<?> clazz, String fieldName) {
        try {
            Field field = clazz.getDeclaredField(fieldName);
            field.setAccessible(true);
            return LocationResult.success(field);
        } catch (NoSuchFieldException e) {
            // Object is the top of every class chain, so stopping here ends the recursion with the
            // last NoSuchFieldException.
            if (Object.class.equals(clazz)) {
                return LocationResult.failure(e);
            }
            return findField(clazz.getSuperclass(), fieldName);
        } catch (Exception e) {
            return LocationResult.failure(e);
        }
    }

    /**
     * Parameter types come from the arguments' runtime classes, so calling a method declared as
     * foo(int) with 5 looks for foo(Integer) and fails, as does a parameter declared as a
     * supertype; a null argument throws NullPointerException in parameterTypes instead of
     * returning a failure.
     */
    public static <T> LocationResult invokeMethod(Object obj, Class<T> returnType, String methodName, Object... args) {
        return invokeMethodWithTypes(obj, returnType, methodName, parameterTypes(args), args);
    }

    /**
     * Use this form when the declared parameter types differ from the arguments' runtime classes,
     * for example passing int.class for a primitive parameter.
     */
    public static <T> LocationResult invokeMethodWithTypes(Object obj,
                                             Class<T> target,
                                             String methodName,
                                             Class<?>[] parameterTypes,
                                             Object[] args) {

        LocationResult result = findMethod(obj.getClass(), methodName, parameterTypes);

        if (!result.isSuccess()) {
            return LocationResult.failure(result.getError());
        }

        return invokeMethod(obj, target, (Method) result.getValue(), args);
    }

    public static <T> LocationResult invokeStaticMethod(Class<?> clazz, Class<T> returnType, String methodName, Object... args) {
        return invokeStaticMethodWithTypes(clazz, returnType, methodName, parameterTypes(args), args);
    }

    public static <T> LocationResult invokeStaticMethodWithTypes(Class<?> clazz,
                                                   Class<T> target,
                                                   String methodName,
                                                   Class<?>[] parameterTypes,
                                                   Object[] args) {

        LocationResult result = findMethod(clazz, methodName, parameterTypes);

        if (!result.isSuccess()) {
            return LocationResult.failure(result.getError());
        }

        // A null receiver is what Method.invoke expects for a static method; if the match is an
        // instance method, invoke throws NullPointerException, which is not among the exceptions
        // caught.
        return invokeMethod(null, target, (Method) result.getValue(), args);
    }

    // Walks up the class hierarchy until the method is found or Object is reached.
    private static LocationResult findMethod(Class<?> clazz, String methodName, Class<?>[] parameterTypes) {
        try {
            Method method = clazz.getDeclaredMethod(methodName, parameterTypes);
            method.setAccessible(true);
            return LocationResult.success(method);
        } catch (NoSuchMethodException e) {
            if (Object.class.equals(clazz)) {
                return LocationResult.failure(e);
            }
            return findMethod(clazz.getSuperclass(), methodName, parameterTypes);
        }catch (Exception e){
            return LocationResult.failure(e);
        }
    }

    /**
     * Only access errors, exceptions thrown by the target (wrapped in InvocationTargetException)
     * and a failed cast become failures; an IllegalArgumentException from a wrong argument count
     * or type propagates to the caller.
     */
    private static <T> LocationResult invokeMethod(Object obj, Class<T> returnType, Method method, Object[] args) {

        try {
            return LocationResult.success(returnType.cast(method.invoke(obj, args)));
        } catch (IllegalAccessException  e) {
            return LocationResult.failure(e);
        } catch (InvocationTargetException e) {
            return LocationResult.failure(e);
        } catch (ClassCastException e){
            return LocationResult.failure(e);

        }
    }

    /**
     * Constructor types come from the arguments' runtime classes, so only a public constructor
     * declared with exactly those classes matches; getConstructor does not search non-public ones.
     */
    public static <T> LocationResult newInstance2(Class<T> clazz, Object... args) {
        List<Class<?>> parameterTypes = new ArrayList<>();
        for (Object arg : args) {
            parameterTypes.add(arg.getClass());
        }

        return newInstanceWithArgs(clazz, parameterTypes, Arrays.asList(args));
    }

    /**
     * The lists are turned into arrays for getConstructor and newInstance; the four reflective
     * checked exceptions become failures, while unchecked ones such as IllegalArgumentException
     * propagate.
     */
    public static <T> LocationResult newInstanceWithArgs(Class<T> clazz,
                                                 List<Class<?>> parameterTypes,
                                                 List<Object> args) {

        try {
            Class<?>[] typesArray = parameterTypes.toArray(new Class[0]);
            Object[] argsArray = args.toArray(new Object[0]);

            Constructor<T> ctor = clazz.getConstructor(typesArray);
            T obj = ctor.newInstance(argsArray);
            return LocationResult.success(obj);

        } catch (InstantiationException e) {
            return LocationResult.failure(e);
        } catch (IllegalAccessException e) {
            return LocationResult.failure(e);
        } catch (NoSuchMethodException e) {
            return LocationResult.failure(e);
        } catch (InvocationTargetException e) {
            return LocationResult.failure(e);
        }
    }

    /**
     * Builds one Class per argument, in order; no arguments give an empty array, which matches a
     * no-argument method.
     */
    private static Class<?>[] parameterTypes(Object... args) {
        Class<?>[] parameterTypes = new Class[args.length];

        for (int i = 0; i < args.length; i++) {
            parameterTypes[i] = args[i].getClass();
        }
        return parameterTypes;
    }
}
