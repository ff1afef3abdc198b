/*
 * Calls public methods of a class named by a string through reflection. invokeByName resolves the
 * Class and caches it, then invokeMethod looks up the Method by name and parameter types, caches
 * it under a string key and invokes it. The Class object itself is passed as receiver, which
 * Method.invoke ignores for static methods.
 */
package com.meizu.measure.util;

import android.util.ArrayMap;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;

// helpers for checked reflection
public class ReflectionUtils {
    /**
     * Class.forName throws before put, so a class that is not found is not cached and is looked up
     * again on the next call.
     */
    private static final Map<String, Class> classCache = new ArrayMap<>();
    /**
     * Both maps are ArrayMap, each read and written only under its own lock.
     */
    private static final Map<String, Method> methodCache = new ArrayMap<>();

    /**
     * getMethod finds only public methods, inherited ones included. A null or empty params array
     * always takes the no-argument path, whatever methodParamTypes holds, and exceptions from the
     * target arrive wrapped in InvocationTargetException.
     */
    private static Object invokeMethod(Class<?> type,Object holder, String methodName,
                                       Class<?>[] methodParamTypes, Object[] params)
            throws IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        Object methodRet = null;
        // no arg method
        if (params == null || params.length == 0) {
            // No-argument methods are cached by class and method name, as in
            // java.util.Locale#getDefault.
            Method method;
            String key = type.getName() + "#" + methodName;
            synchronized (methodCache) {
                method = methodCache.get(key);
                if (method == null) {
                    method = type.getMethod(methodName);
                    method.setAccessible(true);
                    methodCache.put(key, method);
                }
            }
            methodRet = method.invoke(holder);
        } else {
            Method method;
            synchronized (methodCache) {
                // Without explicit types the runtime classes are used, so a method taking int is
                // not found for an Integer argument and a null argument throws
                // NullPointerException; pass methodParamTypes in those cases.
                Class<?>[] paramTypes = methodParamTypes != null ? methodParamTypes : argTypesOf(params);
                // For one String argument to Integer.valueOf the key is
                // java.lang.Integer#valueOf(java.lang.String)#bestmatch.
                String key = type.getName() + "#" + methodName + buildSignature(paramTypes) + "#bestmatch";
                method = methodCache.get(key);
                if (method == null) {
                    method = type.getMethod(methodName, paramTypes);
                    method.setAccessible(true);
                    methodCache.put(key, method);
                }
            }
            methodRet = method.invoke(holder, params);
        }
        return methodRet;
    }


    public static Object invokeByName(String classname, String methodname,
                                      Class<?>[] methodParamTypes, Object[] params)
            throws ClassNotFoundException, IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        Class<?> type;
        synchronized (classCache) {
            type = classCache.get(classname);
            if (type == null) {
                type = Class.forName(classname);
                classCache.put(classname, type);
            }
        }
        return invokeMethod(type, type, methodname, methodParamTypes, params);
    }
    /**
     * Joins canonical names with commas inside parentheses; no types gives "()" and a null type is
     * written as null.
     */
    private static String buildSignature(Class<?>... paramTypes) {
        StringBuilder builder = new StringBuilder();
        builder.append("(");
        boolean isFirst = true;
        for (Class<?> t : paramTypes) {
            if (isFirst) {
                isFirst = false;
            } else {
                builder.append(",");
            }
            builder.append(t != null ? t.getCanonicalName() : "null");
        }
        builder.append(")");
        return builder.toString();
    }
    private static Class<?>[] argTypesOf(Object[] args) {
        final Class<?>[] types = new Class[args.length];
        for (int i = 0; i < types.length; i++) {
            types[i] = args[i].getClass();
        }
        return types;
    }
}
