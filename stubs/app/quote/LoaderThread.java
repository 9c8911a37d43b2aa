// Stand-in for Google Play services' dynamite loader thread named in QuoteUtils (not served here): called members only.
package app.quote;

public class LoaderThread extends Thread {
    public LoaderThread(ThreadGroup group) {
        super(group, "GmsDynamite");
    }

    /** Parks, keeping its context class loader available to the dynamite loader. */
    @Override
    public void run() {
        synchronized (this) {
            while (true) {
                try {
                    wait();
                } catch (InterruptedException e) {
                    return;
                }
            }
        }
    }
}
