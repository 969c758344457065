/*
 * Holds one account row from the reg table: its id, name, detail and status read as a boolean.
 */
package zalvira.twitter;

public class Account {
    int id;
    String name;
    String detail;
    boolean enabled;

    public Account(int id, String name, String detail, boolean enabled) {
        this.id = id;
        this.name = name;
        this.detail = detail;
        this.enabled = enabled;
    }
}
