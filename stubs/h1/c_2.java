// Stand-in for the consent SDK's listener told when the consent form is dismissed (short package name
// as the game uses it).
package h1;

public interface c_2 {
    void a();
}
