package app.core;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.Comparator;

/** Text forms of messages for logs and reports. */
public final class ReportingUtils {

    /**
     * The comment as a first line starting with "# ", then one "name: value" line for each value that
     * the message's own public getters return.
     */
    public static String messageToString(Object message, String comment) {
        StringBuilder builder = new StringBuilder("# ").append(comment);
        Method[] methods = message.getClass().getDeclaredMethods();
        Arrays.sort(methods, Comparator.comparing(Method::getName));
        for (Method method : methods) {
            String name = method.getName();
            if (name.startsWith("get") && name.length() > 3 && method.getParameterTypes().length == 0
                    && Modifier.isPublic(method.getModifiers()) && !Modifier.isStatic(method.getModifiers())) {
                builder.append('\n').append(Character.toLowerCase(name.charAt(3))).append(name.substring(4))
                        .append(": ").append(GeneratedMessageBase.invokeAccessor(message, method));
            }
        }
        return builder.toString();
    }
}
