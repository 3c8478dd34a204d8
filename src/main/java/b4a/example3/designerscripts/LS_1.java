/*
 * Positions and sizes a fixed set of named views for one screen layout. LS_general first scales
 * the wrappers in the map using a rate of 0.3. It then overwrites each named view's top, left,
 * width and height with a fraction of the supplied _width or _height, cast to int. Later
 * assignments win, so a view ends up with the last values it receives in this sequence, and keeps
 * its scaled value only for dimensions never set here. Many views get identical rectangles, which
 * stacks an input over a label or one button over another.
 */
package b4a.example3.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.Map;

/**
 * Has no fields or constructor of its own; its only member is the static LS_general, which is
 * called without an instance.
 */
public class LS_1 {

/**
 * Reads only the view map and the two dimensions. Every key looked up must be present, because
 * vw.get returns null for an absent key, the following .vw access then throws
 * NullPointerException, and the rest of the layout is never applied. Each value is fraction times
 * dimension in double arithmetic, cast to int, which truncates toward zero: with _width 1080, 0.31
 * * 1080 = 334.8 becomes 334.
 */
public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View view, anywheresoftware.b4a.keywords.LayoutValues lv, Map g,Map<String, LayoutBuilder.ViewWrapperAndAnchor> vw, int _width, int _height, float _scale) throws Exception{
// The rate is set before scaleAll so that the following call uses it; the explicit positions below
// then replace the scaled top, left, width and height of every view they touch.
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3d);
// Scaling runs over the whole map first, so any dimension not reassigned below keeps its scaled
// value.
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(vw);
// label1 and label2 are full-width strips stacked at the top. label1 spans 0 to 0.05 of the height
// and label2 starts exactly at 0.05, so with _height 1920 they cover pixels 0 to 96 and 96 to 192
// with no gap.
vw.get("label1").vw.setTop((int)((0*_height)));
vw.get("label1").vw.setLeft((int)((0*_width)));
vw.get("label1").vw.setWidth((int)((1*_width)));
vw.get("label1").vw.setHeight((int)((0.05d*_height)));
vw.get("label2").vw.setTop((int)((0.05d*_height)));
vw.get("label2").vw.setLeft((int)((0*_width)));
vw.get("label2").vw.setWidth((int)((1*_width)));
vw.get("label2").vw.setHeight((int)((0.05d*_height)));
// label3 and label4 split the third strip at 0.4 of the width, so their widths of 0.4 and 0.6 add
// up to the full width.
vw.get("label3").vw.setTop((int)((0.1d*_height)));
vw.get("label3").vw.setLeft((int)((0*_width)));
vw.get("label3").vw.setWidth((int)((0.4d*_width)));
vw.get("label3").vw.setHeight((int)((0.05d*_height)));
vw.get("label4").vw.setTop((int)((0.1d*_height)));
vw.get("label4").vw.setLeft((int)((0.4d*_width)));
vw.get("label4").vw.setWidth((int)((0.6d*_width)));
vw.get("label4").vw.setHeight((int)((0.05d*_height)));
// label6, and label49 below, get the same centered box: left 0.2 plus width 0.6 ends at 0.8,
// leaving 0.2 on each side.
vw.get("label6").vw.setTop((int)((0.28d*_height)));
vw.get("label6").vw.setLeft((int)((0.2d*_width)));
vw.get("label6").vw.setWidth((int)((0.6d*_width)));
vw.get("label6").vw.setHeight((int)((0.1d*_height)));
// senhaet, labelsenha, edittext11 and label50 all receive the identical rectangle at 0.4 of the
// height, so they are drawn on top of each other; changing one of these four moves it out of line
// with the other three.
vw.get("senhaet").vw.setTop((int)((0.4d*_height)));
vw.get("senhaet").vw.setLeft((int)((0.35d*_width)));
vw.get("senhaet").vw.setWidth((int)((0.3d*_width)));
vw.get("senhaet").vw.setHeight((int)((0.08d*_height)));
// aguarde2 is assigned again at the end of the method, and the later values are the ones that
// remain.
vw.get("aguarde2").vw.setTop((int)((0.4d*_height)));
vw.get("aguarde2").vw.setLeft((int)((0.25d*_width)));
vw.get("aguarde2").vw.setWidth((int)((0.5d*_width)));
vw.get("aguarde2").vw.setHeight((int)((0.08d*_height)));
vw.get("labelsenha").vw.setTop((int)((0.4d*_height)));
vw.get("labelsenha").vw.setLeft((int)((0.35d*_width)));
vw.get("labelsenha").vw.setWidth((int)((0.3d*_width)));
vw.get("labelsenha").vw.setHeight((int)((0.08d*_height)));
// loginswitf is centered: left 0.31 plus width 0.38 gives a right edge at 0.69, symmetric about
// 0.5.
vw.get("loginswitf").vw.setTop((int)((0.53d*_height)));
vw.get("loginswitf").vw.setLeft((int)((0.31d*_width)));
vw.get("loginswitf").vw.setWidth((int)((0.38d*_width)));
vw.get("loginswitf").vw.setHeight((int)((0.1d*_height)));
vw.get("label49").vw.setTop((int)((0.28d*_height)));
vw.get("label49").vw.setLeft((int)((0.2d*_width)));
vw.get("label49").vw.setWidth((int)((0.6d*_width)));
vw.get("label49").vw.setHeight((int)((0.1d*_height)));
vw.get("edittext11").vw.setTop((int)((0.4d*_height)));
vw.get("edittext11").vw.setLeft((int)((0.35d*_width)));
vw.get("edittext11").vw.setWidth((int)((0.3d*_width)));
vw.get("edittext11").vw.setHeight((int)((0.08d*_height)));
vw.get("label50").vw.setTop((int)((0.4d*_height)));
vw.get("label50").vw.setLeft((int)((0.35d*_width)));
vw.get("label50").vw.setWidth((int)((0.3d*_width)));
vw.get("label50").vw.setHeight((int)((0.08d*_height)));
vw.get("edittext12").vw.setTop((int)((0.52d*_height)));
vw.get("edittext12").vw.setLeft((int)((0.35d*_width)));
vw.get("edittext12").vw.setWidth((int)((0.3d*_width)));
vw.get("edittext12").vw.setHeight((int)((0.08d*_height)));
vw.get("label53").vw.setTop((int)((0.52d*_height)));
vw.get("label53").vw.setLeft((int)((0.35d*_width)));
vw.get("label53").vw.setWidth((int)((0.3d*_width)));
vw.get("label53").vw.setHeight((int)((0.08d*_height)));
// swiftbutton2 uses the same horizontal span as loginswitf and starts at 0.63, exactly where
// loginswitf ends (0.53 + 0.1).
vw.get("swiftbutton2").vw.setTop((int)((0.63d*_height)));
vw.get("swiftbutton2").vw.setLeft((int)((0.31d*_width)));
vw.get("swiftbutton2").vw.setWidth((int)((0.38d*_width)));
vw.get("swiftbutton2").vw.setHeight((int)((0.1d*_height)));
// panel1 spans the full width from 0.15 to 0.28 of the height, directly below the label3 and
// label4 strip, which ends at 0.15.
vw.get("panel1").vw.setTop((int)((0.15d*_height)));
vw.get("panel1").vw.setLeft((int)((0*_width)));
vw.get("panel1").vw.setWidth((int)((1*_width)));
vw.get("panel1").vw.setHeight((int)((0.13d*_height)));
// anotherdatepicker1, swiftatualiza and swiftvendidos form one row at 0.01 of the height, with
// horizontal spans 0.01 to 0.35, 0.38 to 0.66 and 0.7 to 0.98.
vw.get("anotherdatepicker1").vw.setTop((int)((0.01d*_height)));
vw.get("anotherdatepicker1").vw.setLeft((int)((0.01d*_width)));
vw.get("anotherdatepicker1").vw.setWidth((int)((0.34d*_width)));
vw.get("anotherdatepicker1").vw.setHeight((int)((0.06d*_height)));
vw.get("swiftatualiza").vw.setTop((int)((0.01d*_height)));
vw.get("swiftatualiza").vw.setLeft((int)((0.38d*_width)));
vw.get("swiftatualiza").vw.setWidth((int)((0.28d*_width)));
vw.get("swiftatualiza").vw.setHeight((int)((0.06d*_height)));
vw.get("swiftvendidos").vw.setTop((int)((0.01d*_height)));
vw.get("swiftvendidos").vw.setLeft((int)((0.7d*_width)));
vw.get("swiftvendidos").vw.setWidth((int)((0.28d*_width)));
vw.get("swiftvendidos").vw.setHeight((int)((0.06d*_height)));
// label29 starts at 0.07, exactly at the 0.01 + 0.06 bottom of that row.
vw.get("label29").vw.setTop((int)((0.07d*_height)));
vw.get("label29").vw.setLeft((int)((0*_width)));
vw.get("label29").vw.setWidth((int)((1*_width)));
vw.get("label29").vw.setHeight((int)((0.06d*_height)));
// panel2 and panel3_vendidos get identical full-width rectangles from 0.05 to 1.0 of the height
// (0.05 + 0.95).
vw.get("panel2").vw.setTop((int)((0.05d*_height)));
vw.get("panel2").vw.setLeft((int)((0*_width)));
vw.get("panel2").vw.setWidth((int)((1*_width)));
vw.get("panel2").vw.setHeight((int)((0.95d*_height)));
// evento, dataev and label30 are 0.05-high strips at 0, 0.05 and 0.1, each running from 0.01 to
// 1.0 of the width.
vw.get("evento").vw.setTop((int)((0*_height)));
vw.get("evento").vw.setLeft((int)((0.01d*_width)));
vw.get("evento").vw.setWidth((int)((0.99d*_width)));
vw.get("evento").vw.setHeight((int)((0.05d*_height)));
vw.get("dataev").vw.setTop((int)((0.05d*_height)));
vw.get("dataev").vw.setLeft((int)((0.01d*_width)));
vw.get("dataev").vw.setWidth((int)((0.99d*_width)));
vw.get("dataev").vw.setHeight((int)((0.05d*_height)));
vw.get("label30").vw.setTop((int)((0.1d*_height)));
vw.get("label30").vw.setLeft((int)((0.01d*_width)));
vw.get("label30").vw.setWidth((int)((0.99d*_width)));
vw.get("label30").vw.setHeight((int)((0.05d*_height)));
vw.get("label12").vw.setTop((int)((0.16d*_height)));
vw.get("label12").vw.setLeft((int)((0.01d*_width)));
vw.get("label12").vw.setWidth((int)((0.16d*_width)));
vw.get("label12").vw.setHeight((int)((0.06d*_height)));
vw.get("edittext2").vw.setTop((int)((0.16d*_height)));
vw.get("edittext2").vw.setLeft((int)((0.18d*_width)));
vw.get("edittext2").vw.setWidth((int)((0.81d*_width)));
vw.get("edittext2").vw.setHeight((int)((0.06d*_height)));
// labelnome repeats edittext2's rectangle exactly. The same pairing holds for labeltel with
// edittext9, labeldoc with edittext10, labelad with edittext3, labello with edittext6, labelme
// with edittext4, labelpa with edittext8, labelfr with edittext5 and labelbo with edittext7, so
// each pair must be changed together to stay aligned.
vw.get("labelnome").vw.setTop((int)((0.16d*_height)));
vw.get("labelnome").vw.setLeft((int)((0.18d*_width)));
vw.get("labelnome").vw.setWidth((int)((0.81d*_width)));
vw.get("labelnome").vw.setHeight((int)((0.06d*_height)));
vw.get("label23").vw.setTop((int)((0.23d*_height)));
vw.get("label23").vw.setLeft((int)((0.01d*_width)));
vw.get("label23").vw.setWidth((int)((0.16d*_width)));
vw.get("label23").vw.setHeight((int)((0.06d*_height)));
vw.get("edittext9").vw.setTop((int)((0.23d*_height)));
vw.get("edittext9").vw.setLeft((int)((0.18d*_width)));
vw.get("edittext9").vw.setWidth((int)((0.31d*_width)));
vw.get("edittext9").vw.setHeight((int)((0.06d*_height)));
vw.get("labeltel").vw.setTop((int)((0.23d*_height)));
vw.get("labeltel").vw.setLeft((int)((0.18d*_width)));
vw.get("labeltel").vw.setWidth((int)((0.31d*_width)));
vw.get("labeltel").vw.setHeight((int)((0.06d*_height)));
vw.get("label24").vw.setTop((int)((0.23d*_height)));
vw.get("label24").vw.setLeft((int)((0.5d*_width)));
vw.get("label24").vw.setWidth((int)((0.13d*_width)));
vw.get("label24").vw.setHeight((int)((0.06d*_height)));
vw.get("edittext10").vw.setTop((int)((0.23d*_height)));
vw.get("edittext10").vw.setLeft((int)((0.64d*_width)));
vw.get("edittext10").vw.setWidth((int)((0.35d*_width)));
vw.get("edittext10").vw.setHeight((int)((0.06d*_height)));
vw.get("labeldoc").vw.setTop((int)((0.23d*_height)));
vw.get("labeldoc").vw.setLeft((int)((0.64d*_width)));
vw.get("labeldoc").vw.setWidth((int)((0.35d*_width)));
vw.get("labeldoc").vw.setHeight((int)((0.06d*_height)));
// Rows 0.30, 0.37 and 0.44 share one pattern: a label, a 0.1-wide field at 0.18, a radio button
// from 0.38 to 0.78 and a 0.18-wide field from 0.8 to 0.98.
vw.get("label11").vw.setTop((int)((0.3d*_height)));
vw.get("label11").vw.setLeft((int)((0.01d*_width)));
vw.get("label11").vw.setWidth((int)((0.16d*_width)));
vw.get("label11").vw.setHeight((int)((0.06d*_height)));
vw.get("edittext3").vw.setTop((int)((0.3d*_height)));
vw.get("edittext3").vw.setLeft((int)((0.18d*_width)));
vw.get("edittext3").vw.setWidth((int)((0.1d*_width)));
vw.get("edittext3").vw.setHeight((int)((0.06d*_height)));
vw.get("labelad").vw.setTop((int)((0.3d*_height)));
vw.get("labelad").vw.setLeft((int)((0.18d*_width)));
vw.get("labelad").vw.setWidth((int)((0.1d*_width)));
vw.get("labelad").vw.setHeight((int)((0.06d*_height)));
vw.get("radiobutton1").vw.setTop((int)((0.3d*_height)));
vw.get("radiobutton1").vw.setLeft((int)((0.38d*_width)));
vw.get("radiobutton1").vw.setWidth((int)((0.4d*_width)));
vw.get("radiobutton1").vw.setHeight((int)((0.06d*_height)));
vw.get("edittext6").vw.setTop((int)((0.3d*_height)));
vw.get("edittext6").vw.setLeft((int)((0.8d*_width)));
vw.get("edittext6").vw.setWidth((int)((0.18d*_width)));
vw.get("edittext6").vw.setHeight((int)((0.06d*_height)));
vw.get("labello").vw.setTop((int)((0.3d*_height)));
vw.get("labello").vw.setLeft((int)((0.8d*_width)));
vw.get("labello").vw.setWidth((int)((0.18d*_width)));
vw.get("labello").vw.setHeight((int)((0.06d*_height)));
vw.get("label13").vw.setTop((int)((0.37d*_height)));
vw.get("label13").vw.setLeft((int)((0.01d*_width)));
vw.get("label13").vw.setWidth((int)((0.16d*_width)));
vw.get("label13").vw.setHeight((int)((0.06d*_height)));
vw.get("edittext4").vw.setTop((int)((0.37d*_height)));
vw.get("edittext4").vw.setLeft((int)((0.18d*_width)));
vw.get("edittext4").vw.setWidth((int)((0.1d*_width)));
vw.get("edittext4").vw.setHeight((int)((0.06d*_height)));
vw.get("labelme").vw.setTop((int)((0.37d*_height)));
vw.get("labelme").vw.setLeft((int)((0.18d*_width)));
vw.get("labelme").vw.setWidth((int)((0.1d*_width)));
vw.get("labelme").vw.setHeight((int)((0.06d*_height)));
vw.get("radiobutton3").vw.setTop((int)((0.37d*_height)));
vw.get("radiobutton3").vw.setLeft((int)((0.38d*_width)));
vw.get("radiobutton3").vw.setWidth((int)((0.4d*_width)));
vw.get("radiobutton3").vw.setHeight((int)((0.06d*_height)));
vw.get("edittext8").vw.setTop((int)((0.37d*_height)));
vw.get("edittext8").vw.setLeft((int)((0.8d*_width)));
vw.get("edittext8").vw.setWidth((int)((0.18d*_width)));
vw.get("edittext8").vw.setHeight((int)((0.06d*_height)));
vw.get("labelpa").vw.setTop((int)((0.37d*_height)));
vw.get("labelpa").vw.setLeft((int)((0.8d*_width)));
vw.get("labelpa").vw.setWidth((int)((0.18d*_width)));
vw.get("labelpa").vw.setHeight((int)((0.06d*_height)));
vw.get("label14").vw.setTop((int)((0.44d*_height)));
vw.get("label14").vw.setLeft((int)((0.01d*_width)));
vw.get("label14").vw.setWidth((int)((0.16d*_width)));
vw.get("label14").vw.setHeight((int)((0.06d*_height)));
vw.get("edittext5").vw.setTop((int)((0.44d*_height)));
vw.get("edittext5").vw.setLeft((int)((0.18d*_width)));
vw.get("edittext5").vw.setWidth((int)((0.1d*_width)));
vw.get("edittext5").vw.setHeight((int)((0.06d*_height)));
vw.get("labelfr").vw.setTop((int)((0.44d*_height)));
vw.get("labelfr").vw.setLeft((int)((0.18d*_width)));
vw.get("labelfr").vw.setWidth((int)((0.1d*_width)));
vw.get("labelfr").vw.setHeight((int)((0.06d*_height)));
vw.get("radiobutton2").vw.setTop((int)((0.44d*_height)));
vw.get("radiobutton2").vw.setLeft((int)((0.38d*_width)));
vw.get("radiobutton2").vw.setWidth((int)((0.4d*_width)));
vw.get("radiobutton2").vw.setHeight((int)((0.06d*_height)));
vw.get("edittext7").vw.setTop((int)((0.44d*_height)));
vw.get("edittext7").vw.setLeft((int)((0.8d*_width)));
vw.get("edittext7").vw.setWidth((int)((0.18d*_width)));
vw.get("edittext7").vw.setHeight((int)((0.06d*_height)));
vw.get("labelbo").vw.setTop((int)((0.44d*_height)));
vw.get("labelbo").vw.setLeft((int)((0.8d*_width)));
vw.get("labelbo").vw.setWidth((int)((0.18d*_width)));
vw.get("labelbo").vw.setHeight((int)((0.06d*_height)));
vw.get("label41").vw.setTop((int)((0.55d*_height)));
vw.get("label41").vw.setLeft((int)((0.03d*_width)));
vw.get("label41").vw.setWidth((int)((0.3d*_width)));
vw.get("label41").vw.setHeight((int)((0.04d*_height)));
vw.get("label17").vw.setTop((int)((0.55d*_height)));
vw.get("label17").vw.setLeft((int)((0.35d*_width)));
vw.get("label17").vw.setWidth((int)((0.3d*_width)));
vw.get("label17").vw.setHeight((int)((0.04d*_height)));
vw.get("label43").vw.setTop((int)((0.55d*_height)));
vw.get("label43").vw.setLeft((int)((0.67d*_width)));
vw.get("label43").vw.setWidth((int)((0.3d*_width)));
vw.get("label43").vw.setHeight((int)((0.04d*_height)));
// The buttons use two columns, 0.1 to 0.45 and 0.55 to 0.9, and two rows at 0.6 and 0.7 of the
// height. swiftbutton1 and cancela_ticket share the top left cell, vendebtn and reimprime_ticket
// share the top right cell, edita_ticket takes the bottom left and volta_ticket the bottom right.
vw.get("swiftbutton1").vw.setTop((int)((0.6d*_height)));
vw.get("swiftbutton1").vw.setLeft((int)((0.1d*_width)));
vw.get("swiftbutton1").vw.setWidth((int)((0.35d*_width)));
vw.get("swiftbutton1").vw.setHeight((int)((0.08d*_height)));
vw.get("vendebtn").vw.setTop((int)((0.6d*_height)));
vw.get("vendebtn").vw.setLeft((int)((0.55d*_width)));
vw.get("vendebtn").vw.setWidth((int)((0.35d*_width)));
vw.get("vendebtn").vw.setHeight((int)((0.08d*_height)));
vw.get("edita_ticket").vw.setTop((int)((0.7d*_height)));
vw.get("edita_ticket").vw.setLeft((int)((0.1d*_width)));
vw.get("edita_ticket").vw.setWidth((int)((0.35d*_width)));
vw.get("edita_ticket").vw.setHeight((int)((0.08d*_height)));
vw.get("reimprime_ticket").vw.setTop((int)((0.6d*_height)));
vw.get("reimprime_ticket").vw.setLeft((int)((0.55d*_width)));
vw.get("reimprime_ticket").vw.setWidth((int)((0.35d*_width)));
vw.get("reimprime_ticket").vw.setHeight((int)((0.08d*_height)));
vw.get("volta_ticket").vw.setTop((int)((0.7d*_height)));
vw.get("volta_ticket").vw.setLeft((int)((0.55d*_width)));
vw.get("volta_ticket").vw.setWidth((int)((0.35d*_width)));
vw.get("volta_ticket").vw.setHeight((int)((0.08d*_height)));
vw.get("cancela_ticket").vw.setTop((int)((0.6d*_height)));
vw.get("cancela_ticket").vw.setLeft((int)((0.1d*_width)));
vw.get("cancela_ticket").vw.setWidth((int)((0.35d*_width)));
vw.get("cancela_ticket").vw.setHeight((int)((0.08d*_height)));
// listvieweventos and listview5 both start at 0.3 and span 0.02 to 0.98 of the width, but
// listview5 is 0.03 taller, ending at 0.83 instead of 0.8.
vw.get("listvieweventos").vw.setTop((int)((0.3d*_height)));
vw.get("listvieweventos").vw.setLeft((int)((0.02d*_width)));
vw.get("listvieweventos").vw.setWidth((int)((0.96d*_width)));
vw.get("listvieweventos").vw.setHeight((int)((0.5d*_height)));
// label18 sits near the bottom, from 0.9 to 0.95 of the height and from 0.1 to 0.9 of the width.
vw.get("label18").vw.setTop((int)((0.9d*_height)));
vw.get("label18").vw.setLeft((int)((0.1d*_width)));
vw.get("label18").vw.setWidth((int)((0.8d*_width)));
vw.get("label18").vw.setHeight((int)((0.05d*_height)));
vw.get("versao").vw.setTop((int)((0.01d*_height)));
vw.get("versao").vw.setLeft((int)((0.9d*_width)));
vw.get("versao").vw.setWidth((int)((0.05d*_width)));
vw.get("versao").vw.setHeight((int)((0.05d*_height)));
vw.get("panel3_vendidos").vw.setTop((int)((0.05d*_height)));
vw.get("panel3_vendidos").vw.setLeft((int)((0*_width)));
vw.get("panel3_vendidos").vw.setWidth((int)((1*_width)));
vw.get("panel3_vendidos").vw.setHeight((int)((0.95d*_height)));
vw.get("listview5").vw.setTop((int)((0.3d*_height)));
vw.get("listview5").vw.setLeft((int)((0.02d*_width)));
vw.get("listview5").vw.setWidth((int)((0.96d*_width)));
vw.get("listview5").vw.setHeight((int)((0.53d*_height)));
// imprimi_relatorio and volta_vendidos sit at 0.85, 0.02 below listview5's 0.83 bottom, in columns
// 0.15 to 0.5 and 0.55 to 0.9.
vw.get("imprimi_relatorio").vw.setTop((int)((0.85d*_height)));
vw.get("imprimi_relatorio").vw.setLeft((int)((0.15d*_width)));
vw.get("imprimi_relatorio").vw.setWidth((int)((0.35d*_width)));
vw.get("imprimi_relatorio").vw.setHeight((int)((0.08d*_height)));
vw.get("volta_vendidos").vw.setTop((int)((0.85d*_height)));
vw.get("volta_vendidos").vw.setLeft((int)((0.55d*_width)));
vw.get("volta_vendidos").vw.setWidth((int)((0.35d*_width)));
vw.get("volta_vendidos").vw.setHeight((int)((0.08d*_height)));
// label65 is a 0.04-high strip running from 0.05 to 0.95 of the width.
vw.get("label65").vw.setTop((int)((0.01d*_height)));
vw.get("label65").vw.setLeft((int)((0.05d*_width)));
vw.get("label65").vw.setWidth((int)((0.9d*_width)));
vw.get("label65").vw.setHeight((int)((0.04d*_height)));
// label56, label54 and label55 share the 0.06 row, from left to right at 0.1, 0.25 and 0.8;
// aguarde3 later receives exactly label54's rectangle.
vw.get("label54").vw.setTop((int)((0.06d*_height)));
vw.get("label54").vw.setLeft((int)((0.25d*_width)));
vw.get("label54").vw.setWidth((int)((0.5d*_width)));
vw.get("label54").vw.setHeight((int)((0.05d*_height)));
vw.get("label55").vw.setTop((int)((0.06d*_height)));
vw.get("label55").vw.setLeft((int)((0.8d*_width)));
vw.get("label55").vw.setWidth((int)((0.1d*_width)));
vw.get("label55").vw.setHeight((int)((0.05d*_height)));
vw.get("label56").vw.setTop((int)((0.06d*_height)));
vw.get("label56").vw.setLeft((int)((0.1d*_width)));
vw.get("label56").vw.setWidth((int)((0.1d*_width)));
vw.get("label56").vw.setHeight((int)((0.05d*_height)));
vw.get("label57").vw.setTop((int)((0.12d*_height)));
vw.get("label57").vw.setLeft((int)((0.01d*_width)));
vw.get("label57").vw.setWidth((int)((0.35d*_width)));
vw.get("label57").vw.setHeight((int)((0.05d*_height)));
vw.get("label58").vw.setTop((int)((0.18d*_height)));
vw.get("label58").vw.setLeft((int)((0.01d*_width)));
vw.get("label58").vw.setWidth((int)((0.35d*_width)));
vw.get("label58").vw.setHeight((int)((0.05d*_height)));
vw.get("label59").vw.setTop((int)((0.12d*_height)));
vw.get("label59").vw.setLeft((int)((0.48d*_width)));
vw.get("label59").vw.setWidth((int)((0.28d*_width)));
vw.get("label59").vw.setHeight((int)((0.05d*_height)));
vw.get("label60").vw.setTop((int)((0.18d*_height)));
vw.get("label60").vw.setLeft((int)((0.48d*_width)));
vw.get("label60").vw.setWidth((int)((0.28d*_width)));
vw.get("label60").vw.setHeight((int)((0.05d*_height)));
vw.get("label61").vw.setTop((int)((0.12d*_height)));
vw.get("label61").vw.setLeft((int)((0.36d*_width)));
vw.get("label61").vw.setWidth((int)((0.1d*_width)));
vw.get("label61").vw.setHeight((int)((0.05d*_height)));
vw.get("label62").vw.setTop((int)((0.18d*_height)));
vw.get("label62").vw.setLeft((int)((0.36d*_width)));
vw.get("label62").vw.setWidth((int)((0.1d*_width)));
vw.get("label62").vw.setHeight((int)((0.05d*_height)));
vw.get("label63").vw.setTop((int)((0.12d*_height)));
vw.get("label63").vw.setLeft((int)((0.77d*_width)));
vw.get("label63").vw.setWidth((int)((0.21d*_width)));
vw.get("label63").vw.setHeight((int)((0.05d*_height)));
vw.get("label64").vw.setTop((int)((0.18d*_height)));
vw.get("label64").vw.setLeft((int)((0.77d*_width)));
vw.get("label64").vw.setWidth((int)((0.21d*_width)));
vw.get("label64").vw.setHeight((int)((0.05d*_height)));
// radiobutton4, 5 and 6 split the 0.24 row into three 0.3-wide slots at 0.02, 0.34 and 0.66, with
// 0.02 between slots.
vw.get("radiobutton4").vw.setTop((int)((0.24d*_height)));
vw.get("radiobutton4").vw.setLeft((int)((0.02d*_width)));
vw.get("radiobutton4").vw.setWidth((int)((0.3d*_width)));
vw.get("radiobutton4").vw.setHeight((int)((0.05d*_height)));
vw.get("radiobutton5").vw.setTop((int)((0.24d*_height)));
vw.get("radiobutton5").vw.setLeft((int)((0.34d*_width)));
vw.get("radiobutton5").vw.setWidth((int)((0.3d*_width)));
vw.get("radiobutton5").vw.setHeight((int)((0.05d*_height)));
vw.get("radiobutton6").vw.setTop((int)((0.24d*_height)));
vw.get("radiobutton6").vw.setLeft((int)((0.66d*_width)));
vw.get("radiobutton6").vw.setWidth((int)((0.3d*_width)));
vw.get("radiobutton6").vw.setHeight((int)((0.05d*_height)));
vw.get("aguarde3").vw.setTop((int)((0.06d*_height)));
vw.get("aguarde3").vw.setLeft((int)((0.25d*_width)));
vw.get("aguarde3").vw.setWidth((int)((0.5d*_width)));
vw.get("aguarde3").vw.setHeight((int)((0.05d*_height)));
// Only top and left are set for radiobutton7, so its width and height stay as scaleAll left them.
vw.get("radiobutton7").vw.setTop((int)((0.9d*_height)));
vw.get("radiobutton7").vw.setLeft((int)((0.1d*_width)));
// panelconfig covers 0.05 to 0.95 horizontally and 0.18 to 0.68 vertically.
vw.get("panelconfig").vw.setTop((int)((0.18d*_height)));
vw.get("panelconfig").vw.setLeft((int)((0.05d*_width)));
vw.get("panelconfig").vw.setWidth((int)((0.9d*_width)));
vw.get("panelconfig").vw.setHeight((int)((0.5d*_height)));
// This second assignment to aguarde2 comes last, so these values replace the 0.4-high box given
// earlier; moving either block changes which rectangle remains.
vw.get("aguarde2").vw.setTop((int)((0.23d*_height)));
vw.get("aguarde2").vw.setLeft((int)((0.05d*_width)));
vw.get("aguarde2").vw.setWidth((int)((0.9d*_width)));
vw.get("aguarde2").vw.setHeight((int)((0.1d*_height)));
}
}
