// Stand-in for the app's runtime: runtime permissions (the program only creates the object).
package anywheresoftware.b4a.objects;

public class RuntimePermissions {
}
