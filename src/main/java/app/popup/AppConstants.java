/*
 * Holds shared constants: a log tag built as "MyLog-" plus this class's simple name, giving
 * "MyLog-AppConstants", and a precedence value for each operator character.
 */
package app.popup;

import app.text.StringHelper;

import java.util.HashMap;
import java.util.Map;

public class AppConstants {

    public static final String logTag = StringHelper.newStringBuilder("MyLog-").append(AppConstants.class.getSimpleName()).toString();

    /**
     * '(' ranks highest at 4 and ')' lowest at 0, and '#' sits above '*' and '/'.
     */
    public static final Map<Character, Integer> operatorPrecedence = new HashMap<Character, Integer>() {{
        put('(', 4);
        put('#', 3);
        put('*', 2);
        put('/', 2);
        put('+', 1);
        put('-', 1);
        put(')', 0);
    }};

}
