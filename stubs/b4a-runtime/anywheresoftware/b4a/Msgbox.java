// Stand-in for the app's runtime: modal dialogs that wait on the main thread's message queue.
package anywheresoftware.b4a;

import android.app.Dialog;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;

import java.lang.reflect.Method;
import java.util.ArrayList;

public class Msgbox {
	public static boolean isDismissing;
	private static final ArrayList<Dialog> open = new ArrayList<Dialog>();
	private static Method next;

	/** Shows the dialog and runs the main thread's messages until it closes. */
	public static void showModal(Dialog dialog) {
		dialog.show();
		open.add(dialog);
		try {
			while (dialog.isShowing()) {
				if (!runOne()) {
					Thread.sleep(5);
				}
			}
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		} finally {
			open.remove(dialog);
		}
	}

	/** Runs one message that is due; false when none is. */
	public static boolean runOne() {
		MessageQueue queue = Looper.myQueue();
		if (queue.isIdle()) {
			return false;
		}
		try {
			if (next == null) {
				next = MessageQueue.class.getDeclaredMethod("next");
				next.setAccessible(true);
			}
			Message msg = (Message) next.invoke(queue);
			msg.getTarget().dispatchMessage(msg);
			return true;
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}

	public static void dismiss(boolean closeAll) {
		isDismissing = true;
		for (Dialog d : new ArrayList<Dialog>(open)) {
			d.dismiss();
		}
	}
}
