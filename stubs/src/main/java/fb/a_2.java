/* Stand-in for sqflite's base operation (obfuscated): arguments in a map, a records the success result. */
package fb;

import java.util.Map;

public class a_2 implements n.e_2 {
    public final Map<String, Object> arguments;
    public Object result;

    public a_2(Map<String, Object> arguments) {
        this.arguments = arguments;
    }

    @Override
    public Object d(String key) {
        return arguments.get(key);
    }

    @Override
    public boolean i() {
        return arguments.containsKey("transactionId");
    }

    public void a(Object result) {
        this.result = result;
    }
}
