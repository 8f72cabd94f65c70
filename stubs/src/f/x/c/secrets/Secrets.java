// Stand-in for the app's native secrets holder, whose library is not here. It holds no secret:
// every value it is asked for is empty.
package f.x.c.secrets;

public final class Secrets {
    public String getiv(String packageName) {
        return "";
    }

    public String getsecret(String packageName) {
        return "";
    }
}
