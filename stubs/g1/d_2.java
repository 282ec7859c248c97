// Stand-in for a Play services task's completion listener.
package g1;

public interface d_2 {
    void onComplete(Task task);
}
