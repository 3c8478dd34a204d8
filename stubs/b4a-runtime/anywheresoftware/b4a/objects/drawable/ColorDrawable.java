// Stand-in for the app's runtime: a colour drawable (the program only creates the object).
package anywheresoftware.b4a.objects.drawable;

public class ColorDrawable {
}
