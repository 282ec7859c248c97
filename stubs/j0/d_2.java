// Stand-in for the consent SDK's empty dismissed listener that the game hands to the privacy options
// form (short package name as the game uses it).
package j0;

public final class d_2 implements h1.c_2 {
    @Override
    public void a() {
    }
}
