package app.ads;

public final class WaiterNode {
   public static final WaiterNode EMPTY = new WaiterNode(0);
   public volatile Thread thread;
   public volatile WaiterNode next;

   public WaiterNode() {
      // Records the constructing thread with an ordered write before the node is shared.
      Result.helpers.lazySetThread(this, Thread.currentThread());
   }

   // Creates a node without registering the current thread.
   public WaiterNode(int unused) {
   }
}
