// Stand-in for ExoPlayer's ListenerSet (R8 name m_2; its Event is a_2, invoke is c), named by the merged lambda halves of FontRenderCallback and FontPlayerCallback: called members only.
package e6;

public final class m_2 {
    public interface a_2 {
        void c(Object listener);
    }
}
