// Stand-in for the host server's JSON object, handing on to org.json.
package smartbi.net.sf.json;

public class JSONObject extends org.json.JSONObject {
    public JSONObject() {
    }

    private JSONObject(Object bean) {
        super(bean);
    }

    public static JSONObject fromBean(Object bean) {
        return new JSONObject(bean);
    }
}
