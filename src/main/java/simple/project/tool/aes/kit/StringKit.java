/*
 * Null-tolerant string helpers: toString turns any object into text, falling back to "" for null
 * or a throwing toString, and isEmpty tests that text.
 */
package simple.project.tool.aes.kit;

public class StringKit {

    public static Boolean isEmpty(Object s){
        Boolean b = false;
        // A null argument counts as empty, but a string of spaces does not.
        if(toString(s).equals("")){
            b = true;
        }
        return b;
    }

    public static String toString(Object s){
        String v = "";
        if(s != null){
            try {
                v = s.toString();
            }catch(Exception e){
                // a failing toString() falls back to the empty string
            }
        }
        return v;
    }
}
