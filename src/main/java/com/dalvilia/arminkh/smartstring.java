/*
 * Provides helpers that size a label's text to fit its bounds, set its line count and ellipsizing,
 * and apply rich-text spans to ranges of its text. Each helper takes the view from a
 * ConcreteViewWrapper, casts it to TextView and works on it through LabelWrapper, JavaObject
 * reflection calls, CanvasWrapper width measurement and StringUtils height measurement. The
 * fitting methods share a pattern: test a starting size, run a halving-step search over text
 * sizes, then shrink by a fixed factor until the measurements fit. Fit methods that target one
 * line finish through _setlinesandellipsize, which delegates to _setellipsize. _initialize must
 * run first, because it creates the BA instance the class depends on.
 */
package com.dalvilia.arminkh;

import android.view.View;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.richstring.RichStringBuilder;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4j.object.JavaObject;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Implements SubDelegator so the runtime can ask this object to run a sub by name; callSub below
 * handles no names.
 */
public class smartstring  extends B4AClass.ImplB4AClass implements BA.SubDelegator{

	/**
	 * Static cache mapping sub names to methods, shared by every instance and filled by the first
	 * instance that initializes.
	 */
	private static HashMap<String, Method> htSubs;
	public anywheresoftware.b4a.keywords.Common __c = null;

	/**
	 * Creates the BA only when this instance has none, so a repeat call reuses it. In shell mode
	 * it raises CREATE and returns before class_globals.
	 */
	private void innerInitialize(BA ba) throws Exception {
		if (this.ba == null) {
			this.ba = new BA(ba, this, htSubs, "com.dalvilia.arminkh.smartstring");
			// Only the first instance loads the map by reflection; later instances pass the cached
			// map into the BA constructor above.
			if (htSubs == null) {
				this.ba.loadHtSubs(this.getClass());
				htSubs = this.ba.htSubs;
			}
			if (BA.isShellModeRuntimeCheck(this.ba)) {
				this.ba.raiseEvent2(null, true, "CREATE", true, "com.dalvilia.arminkh.smartstring", this.ba);
				return;
			}
		}
		// Raised on every call that reaches this line, including repeat calls where the BA already
		// existed.
		this.ba.raiseEvent2(null, true, "class_globals", false);
	}

/**
 * Leaves the view and text untouched and returns an empty string.
 */
public String  _applynooptext(ConcreteViewWrapper _ss,String _s) throws Exception{
return "";
}
public String  _class_globals() throws Exception{
return "";
}
/**
 * The point is upper-cased with BA.cul, so "end" and "End" both match. Any value other than END,
 * START, MIDDLE or MARQUEE falls to default and changes nothing.
 */
public String  _setellipsize(ConcreteViewWrapper _ss,String _point,int _marqueelimit) throws Exception{
LabelWrapper _lbl = new LabelWrapper();
_lbl.setObject((TextView) _ss.getObject());
JavaObject _jl = new JavaObject();
_jl.setObject(_lbl.getObject());
String _upperpoint = _point.toUpperCase(BA.cul);
switch (BA.switchObjectToInt(_upperpoint,"END","START","MIDDLE","MARQUEE")) {
case 0: case 1: case 2: {
// The upper-cased name is passed as a string argument to the TextView's setEllipsize through
// reflection.
_jl.RunMethod("setEllipsize",new Object[]{_upperpoint});
 break; }
case 3: {
// A limit of 0 only sets MARQUEE and turns off horizontal scrolling. It does not make the view
// single-line or selected, and it sets no repeat limit.
if (_marqueelimit==0) { 
_jl.RunMethod("setEllipsize",new Object[]{"MARQUEE"});
_jl.RunMethod("setHorizontallyScrolling",new Object[]{Common.False});
 break; }
// With a nonzero limit, the view is made single-line and selected before the repeat limit is set.
// The limit value is passed through unchecked.
_jl.RunMethod("setSingleLine",new Object[]{Common.True});
_jl.RunMethod("setEllipsize",new Object[]{_upperpoint});
_jl.RunMethod("setSelected",new Object[]{Common.True});
_jl.RunMethod("setMarqueeRepeatLimit",new Object[]{_marqueelimit});
 break; }
default:
 break;
}
return "";
}
/**
 * Reads the extra line spacing by reflection. Common.Null is passed as the empty argument list.
 */
public float  _getlinespacingextra(ConcreteViewWrapper _ss) throws Exception{
JavaObject _jl = new JavaObject();
_jl.setObject(_ss.getObject());
return (float) BA.ObjectToNumber(_jl.RunMethod("getLineSpacingExtra", (Object[]) Common.Null));
}
public float  _getlinespacingmultiplier(ConcreteViewWrapper _ss) throws Exception{
JavaObject _jl = new JavaObject();
_jl.setObject(_ss.getObject());
return (float) BA.ObjectToNumber(_jl.RunMethod("getLineSpacingMultiplier", (Object[]) Common.Null));
}
public String  _applynooplayout(ConcreteViewWrapper _ss) throws Exception{
return "";
}
/**
 * Entry point that must be called before any other helper; it sets up the BA.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
return "";
}
// Fits the text into the given number of lines, searching the text size by halving steps from 72
public String  _fittexttolines(ConcreteViewWrapper _ss,String _afontname,double _asizebasedon,int _lines,float _linespacingmultiplier) throws Exception{
LabelWrapper _lbl = new LabelWrapper();
CanvasWrapper _cvs = new CanvasWrapper();
StringUtils _su = new StringUtils();
TypefaceWrapper _typeface = new TypefaceWrapper();
_lbl.setObject((TextView) _ss.getObject());
_cvs.Initialize(_lbl.getObject());
if ((_afontname).equals("")) { 
_typeface.setObject(TypefaceWrapper.DEFAULT);
 }else {
_typeface.setObject(TypefaceWrapper.LoadFromAssets(_afontname));
 };
_lbl.setTypeface(_typeface.getObject());
// The current multiplier is read before anything is set, so that 0 can mean "keep it".
float _currlslm = _getlinespacingmultiplier((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _lbl.getObject()));
if (_linespacingmultiplier==0.0F) { 
_linespacingmultiplier = _currlslm;
 };
_setlinespacingmultiplier((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _lbl.getObject()),_linespacingmultiplier);
JavaObject _jl = new JavaObject();
_jl.setObject(_lbl.getObject());
_lbl.setTextSize((float) _asizebasedon);
float _lineheight = (float) BA.ObjectToNumber(_jl.RunMethod("getLineHeight", (Object[]) Common.Null));
// The measured height is scaled by the multiplier and divided by the line height to estimate the
// line count. For example, 120 px at a line height of 40 gives 3 lines.
float _mlh = _su.MeasureMultilineTextHeight(_lbl.getObject(),_lbl.getText())*_linespacingmultiplier;
double _displayedlines = (double) _mlh/_lineheight;
float _textwidth = _cvs.MeasureStringWidth(_lbl.getText(),_typeface.getObject(),(float) _asizebasedon);
// The one-line text width budget is the label width times the line count. For example, 300 px and
// 2 lines allow 600 px.
float _maxwidth = _lbl.getWidth()*_lines;
if (_textwidth>_maxwidth || _displayedlines>_lines || _mlh>_lbl.getHeight()) { 
_lbl.setTextSize(72.0F);
float _step = _lbl.getTextSize();
// The step starts at 72 and halves each pass: 36, 18, 9 and so on. It drops below 0.1 only after
// the tenth halving (about 0.07), so at least ten passes run. A size that fits grows by the step,
// so the search can climb above 72, toward about 144.
while (_step>0.1 || _textwidth>_maxwidth || _displayedlines>_lines || _mlh>_lbl.getHeight()) {
_step = (float) (_step/2.0);
// Each pass measures at the size set by the previous pass. The adjustment made at the end of a
// pass is measured only on the next pass.
_textwidth = _cvs.MeasureStringWidth(_lbl.getText(),_typeface.getObject(),_lbl.getTextSize());
_mlh = _su.MeasureMultilineTextHeight(_lbl.getObject(),_lbl.getText())*_linespacingmultiplier;
_displayedlines = _mlh/BA.ObjectToNumber(_jl.RunMethod("getLineHeight", (Object[]) Common.Null));
if (!(_textwidth>_maxwidth) && !(_displayedlines>_lines) && !(_mlh>_lbl.getHeight())) { 
_lbl.setTextSize(_lbl.getTextSize()+_step);
continue;
 }
_lbl.setTextSize(_lbl.getTextSize()-_step);
 }
// Re-measures at the final search size, because the last adjustment inside the loop was never
// measured.
_textwidth = _cvs.MeasureStringWidth(_lbl.getText(),_typeface.getObject(),_lbl.getTextSize());
_mlh = _su.MeasureMultilineTextHeight(_lbl.getObject(),_lbl.getText())*_linespacingmultiplier;
_displayedlines = _mlh/BA.ObjectToNumber(_jl.RunMethod("getLineHeight", (Object[]) Common.Null));
// fine tuning: shrink in small steps until it fits
while (_textwidth>_maxwidth || _displayedlines>_lines || _mlh>_lbl.getHeight()) {
// Measures before shrinking, so once a size is measured as fitting, one more 0.5% shrink is
// applied before the loop exits.
_textwidth = _cvs.MeasureStringWidth(_lbl.getText(),_typeface.getObject(),_lbl.getTextSize());
_mlh = _su.MeasureMultilineTextHeight(_lbl.getObject(),_lbl.getText())*_linespacingmultiplier;
_displayedlines = _mlh/BA.ObjectToNumber(_jl.RunMethod("getLineHeight", (Object[]) Common.Null));
_lbl.setTextSize((float) (_lbl.getTextSize()*0.995));
 }
 };
JavaObject _jlines = new JavaObject();
_jlines.setObject(_lbl.getObject());
// Equivalent to lines >= 2. A value of 0, 1 or any negative number leaves the line count
// unchanged.
if (_lines!=0 && _lines!=1 && _lines>0) { 
_jlines.RunMethod("setLines",new Object[]{_lines});
 };
return "";
}
// Fits the text into the label height; starts from asizebasedon, or from 72 when boldtext is set
public String  _fittextheight(ConcreteViewWrapper _ss,String _afontname,double _asizebasedon,boolean _boldtext,float _linespacingmultiplier) throws Exception{
LabelWrapper _lbl = new LabelWrapper();
CanvasWrapper _cvs = new CanvasWrapper();
StringUtils _su = new StringUtils();
TypefaceWrapper _typeface = new TypefaceWrapper();
_lbl.setObject((TextView) _ss.getObject());
_cvs.Initialize(_lbl.getObject());
if ((_afontname).equals("")) { 
_typeface.setObject(TypefaceWrapper.DEFAULT);
 }else {
_typeface.setObject(TypefaceWrapper.LoadFromAssets(_afontname));
 };
_lbl.setTypeface(_typeface.getObject());
float _currlslm = _getlinespacingmultiplier((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _lbl.getObject()));
if (_linespacingmultiplier==0.0F) { 
_linespacingmultiplier = _currlslm;
 };
_setlinespacingmultiplier((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _lbl.getObject()),_linespacingmultiplier);
// Without the bold flag, the starting size is asizebasedon, and the search halves from that size
// rather than from 72.
if (!_boldtext) { 
_lbl.setTextSize((float) _asizebasedon);
float _mlh = _su.MeasureMultilineTextHeight(_lbl.getObject(),_lbl.getText())*_linespacingmultiplier;
if (_mlh>_lbl.getHeight()) { 
float _step = _lbl.getTextSize();
// Moves down by the step while the measured height exceeds the label height, and up otherwise. As
// in the other searches, the last change is not measured inside the loop.
while (_step>0.1 || _mlh>_lbl.getHeight()) {
_step = (float) (_step/2.0);
_mlh = _su.MeasureMultilineTextHeight(_lbl.getObject(),_lbl.getText())*_linespacingmultiplier;
if (_mlh>_lbl.getHeight()) { 
_lbl.setTextSize(_lbl.getTextSize()-_step);
continue;
 }
_lbl.setTextSize(_lbl.getTextSize()+_step);
 }
_mlh = _su.MeasureMultilineTextHeight(_lbl.getObject(),_lbl.getText())*_linespacingmultiplier;
// Shrinks by 1% per pass until the measured height fits. The measurement comes before the shrink,
// so one extra shrink follows the first fitting measurement.
while (_mlh>_lbl.getHeight()) {
_mlh = _su.MeasureMultilineTextHeight(_lbl.getObject(),_lbl.getText())*_linespacingmultiplier;
_lbl.setTextSize((float) (_lbl.getTextSize()*0.99));
 }
return "";
 }
 }else {
// With the bold flag, asizebasedon is ignored. The search starts at 72 and runs only if the text
// is too tall at that size.
_lbl.setTextSize(72.0F);
float _mlh = _su.MeasureMultilineTextHeight(_lbl.getObject(),_lbl.getText())*_linespacingmultiplier;
if (_mlh>_lbl.getHeight()) { 
float _step = _lbl.getTextSize();
while (_step>0.1 || _mlh>_lbl.getHeight()) {
_step = (float) (_step/2.0);
_mlh = _su.MeasureMultilineTextHeight(_lbl.getObject(),_lbl.getText())*_linespacingmultiplier;
if (_mlh>_lbl.getHeight()) { 
_lbl.setTextSize(_lbl.getTextSize()-_step);
continue;
 }
_lbl.setTextSize(_lbl.getTextSize()+_step);
 }
_mlh = _su.MeasureMultilineTextHeight(_lbl.getObject(),_lbl.getText())*_linespacingmultiplier;
while (_mlh>_lbl.getHeight()) {
_mlh = _su.MeasureMultilineTextHeight(_lbl.getObject(),_lbl.getText())*_linespacingmultiplier;
_lbl.setTextSize((float) (_lbl.getTextSize()*0.99));
 }
return "";
 }
 };
return "";
}
/**
 * Type 1 underlines, 2 strikes through, 3 subscripts and 4 superscripts the start..end range. Any
 * other type writes the rebuilt text back without a new span.
 */
public String  _applytextdecoration(ConcreteViewWrapper _ss,int _type,int _start,int _end) throws Exception{
LabelWrapper _lbl = new LabelWrapper();
_lbl.setObject((TextView) _ss.getObject());
RichStringBuilder.RichString _rs = new RichStringBuilder.RichString();
RichStringBuilder _rsb = new RichStringBuilder();
// The label text is wrapped in a RichString, appended into a builder, and the RichString is
// rebuilt from that builder before the span is added. The result then replaces the label's text.
_rs.Initialize(_lbl.getText());
_rsb.Initialize();
_rsb.Append(_rs.getObject());
_rs.Initialize(_rsb.getObject());
switch (_type) {
case 1:
_rs.Underscore(_start,_end);
 break;
case 2:
_rs.Strikethrough(_start,_end);
 break;
case 3:
_rs.Subscript(_start,_end);
 break;
case 4:
_rs.Superscript(_start,_end);
 break;
default:
 break;
}
_lbl.setText((Object) _rs.getObject());
return "";
}
/**
 * Type 1 applies a relative size and type 2 a horizontal scale, both using value cast to float.
 * Any other type adds no span.
 */
public String  _applytextscale(ConcreteViewWrapper _ss,int _type,double _value,int _start,int _end) throws Exception{
LabelWrapper _lbl = new LabelWrapper();
_lbl.setObject((TextView) _ss.getObject());
RichStringBuilder.RichString _rs = new RichStringBuilder.RichString();
RichStringBuilder _rsb = new RichStringBuilder();
_rs.Initialize(_lbl.getText());
_rsb.Initialize();
_rsb.Append(_rs.getObject());
_rs.Initialize(_rsb.getObject());
switch (_type) {
case 1:
_rs.RelativeSize((float) _value,_start,_end);
 break;
case 2:
_rs.ScaleX((float) _value,_start,_end);
 break;
default:
 break;
}
_lbl.setText((Object) _rs.getObject());
return "";
}
/**
 * Type 1 sets the text colour and type 2 the background colour over start..end. Any other type
 * adds no span.
 */
public String  _applytextcolor(ConcreteViewWrapper _ss,int _type,int _color,int _start,int _end) throws Exception{
LabelWrapper _lbl = new LabelWrapper();
_lbl.setObject((TextView) _ss.getObject());
RichStringBuilder.RichString _rs = new RichStringBuilder.RichString();
RichStringBuilder _rsb = new RichStringBuilder();
_rs.Initialize(_lbl.getText());
_rsb.Initialize();
_rsb.Append(_rs.getObject());
_rs.Initialize(_rsb.getObject());
switch (_type) {
case 1:
_rs.Color(_color,_start,_end);
 break;
case 2:
_rs.BackColor(_color,_start,_end);
 break;
default:
 break;
}
_lbl.setText((Object) _rs.getObject());
return "";
}
/**
 * For type 1, value must parse as a number; it is truncated to int, so "1.9" becomes 1, and
 * non-numeric text throws NumberFormatException. For type 2, value is a typeface name lower-cased
 * with BA.cul.
 */
public String  _applytextstyle(ConcreteViewWrapper _ss,int _type,String _value,int _start,int _end) throws Exception{
LabelWrapper _lbl = new LabelWrapper();
_lbl.setObject((TextView) _ss.getObject());
RichStringBuilder.RichString _rs = new RichStringBuilder.RichString();
RichStringBuilder _rsb = new RichStringBuilder();
_rs.Initialize(_lbl.getText());
_rsb.Initialize();
_rsb.Append(_rs.getObject());
_rs.Initialize(_rsb.getObject());
switch (_type) {
case 1:
_rs.Style((int) (Double.parseDouble(_value.toUpperCase())),_start,_end);
 break;
case 2:
_rs.Typeface(_value.toLowerCase(BA.cul),_start,_end);
 break;
default:
 break;
}
_lbl.setText((Object) _rs.getObject());
return "";
}
/**
 * 0 or 1 makes the label single-line; 2 or more sets that exact line count; a negative count sets
 * neither. An empty point skips ellipsizing.
 */
public String  _setlinesandellipsize(ConcreteViewWrapper _ss,int _lines,String _point,int _marqueelimit) throws Exception{
LabelWrapper _lbl = new LabelWrapper();
_lbl.setObject((TextView) _ss.getObject());
JavaObject _jl = new JavaObject();
_jl.setObject(_lbl.getObject());
if (_lines==0 || _lines==1) { 
_jl.RunMethod("setSingleLine",new Object[]{Common.True});
 };
if (_lines!=0 && _lines!=1 && _lines>0) { 
_jl.RunMethod("setLines",new Object[]{_lines});
 };
if ((_point).equals("") == false) { 
_setellipsize((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _lbl.getObject()),_point.toUpperCase(BA.cul),_marqueelimit);
 };
return "";
}
/**
 * Keeps the TextView's current extra spacing and replaces only the multiplier, because
 * setLineSpacing takes both values together.
 */
public String  _setlinespacingmultiplier(ConcreteViewWrapper _ss,float _value) throws Exception{
JavaObject _jl = new JavaObject();
_jl.setObject(_ss.getObject());
_jl.RunMethod("setLineSpacing",new Object[]{((TextView) _ss.getObject()).getLineSpacingExtra(),_value});
return "";
}
/**
 * The typeface is set the same way as in the fit methods: an empty name gives the default.
 */
public String  _setresponsivetextsize(ConcreteViewWrapper _ss,double _guidewidth,double _guideheight,double _referencedpi,String _afontname,double _textsizeat1361x665,double _ratio) throws Exception{
LabelWrapper _lbl = new LabelWrapper();
_lbl.setObject((TextView) _ss.getObject());
TypefaceWrapper _typeface = new TypefaceWrapper();
if ((_afontname).equals("")) { 
_typeface.setObject(TypefaceWrapper.DEFAULT);
 }else {
_typeface.setObject(TypefaceWrapper.LoadFromAssets(_afontname));
 };
_lbl.setTypeface(_typeface.getObject());
// Example: Density 2 with referencedpi 1 gives a factor of 2, so a 1361x665 guide becomes 2026/2 =
// 1013. A screen with width plus height of 2026 gives a ratio of 2. Then (2-1)*0.5+1 = 1.5, which
// turns a base of 20 into 30.
double _dpifactor = Common.Density/_referencedpi;
// getActivityBA is needed because the percentage conversions use the activity's dimensions.
int _screenwidth = Common.PerXToCurrent(100.0F, getActivityBA());
// scales the reference text size by the ratio of the current screen to the guide screen
_lbl.setTextSize((float) ((((_screenwidth+Common.PerYToCurrent(100.0F, getActivityBA()))/((_guidewidth+_guideheight)/_dpifactor)-1.0)*_ratio+1.0)*_textsizeat1361x665));
return "";
}
/**
 * The four values go unchanged to the TextView's setPadding, in left, top, right, bottom order.
 */
public String  _setpadding(ConcreteViewWrapper _ss,int _left,int _top,int _right,int _bottom) throws Exception{
JavaObject _jl = new JavaObject();
_jl.setObject(_ss.getObject());
_jl.RunMethod("setPadding",new Object[]{_left,_top,_right,_bottom});
return "";
}
/**
 * Copies only text size and typeface from the first label to the second; colour, spacing and lines
 * are not copied.
 */
public String  _copytextstyle(ConcreteViewWrapper _ss1,ConcreteViewWrapper _ss2) throws Exception{
LabelWrapper _ss1label = new LabelWrapper();
LabelWrapper _ss2label = new LabelWrapper();
TypefaceWrapper _typeface = new TypefaceWrapper();
_ss1label.setObject((TextView) _ss1.getObject());
_ss2label.setObject((TextView) _ss2.getObject());
_typeface.setObject(_ss1label.getTypeface());
_ss2label.setTextSize(_ss1label.getTextSize());
_ss2label.setTypeface(_typeface.getObject());
return "";
}
// Fits the text on a single line, using at most the width share that acharnum characters take at asizebasedon
public String  _fitsinglelinetext(ConcreteViewWrapper _ss,int _acharnum,String _afontname,double _asizebasedon) throws Exception{
LabelWrapper _lbl = new LabelWrapper();
CanvasWrapper _cvs = new CanvasWrapper();
StringUtils _su = new StringUtils();
TypefaceWrapper _typeface = new TypefaceWrapper();
_lbl.setObject((TextView) _ss.getObject());
if ((_afontname).equals("")) { 
_typeface.setObject(TypefaceWrapper.DEFAULT);
 }else {
_typeface.setObject(TypefaceWrapper.LoadFromAssets(_afontname));
 };
_lbl.setTypeface(_typeface.getObject());
_cvs.Initialize(_lbl.getObject());
JavaObject _jl = new JavaObject();
_jl.setObject(_lbl.getObject());
_lbl.setTextSize((float) _asizebasedon);
// The text width in pixels at asizebasedon is divided by acharnum and capped at 1. For example, 50
// px and 100 gives 0.5, so the search targets text no wider than half the label.
float _widthratio = (float) ((double) _cvs.MeasureStringWidth(_lbl.getText(),_typeface.getObject(),(float) _asizebasedon)/_acharnum);
if (_widthratio>1.0F) { 
_widthratio = 1.0F;
 };
_lbl.setTextSize(72.0F);
float _step = _lbl.getTextSize();
// A width share: the text width at the current size divided by the label width.
float _charwidth = (float) ((double) _cvs.MeasureStringWidth(_lbl.getText(),_typeface.getObject(),_lbl.getTextSize())/_lbl.getWidth());
float _mlh = _su.MeasureMultilineTextHeight(_lbl.getObject(),_lbl.getText());
// Unlike _fittexttolines, this loop measures before halving the step. The size still moves up when
// both the width share and the height fit, and down otherwise.
while (_step>0.1 || _charwidth>_widthratio || _mlh>_lbl.getHeight()) {
_charwidth = (float) ((double) _cvs.MeasureStringWidth(_lbl.getText(),_typeface.getObject(),_lbl.getTextSize())/_lbl.getWidth());
_mlh = _su.MeasureMultilineTextHeight(_lbl.getObject(),_lbl.getText());
_step = (float) (_step/2.0);
if (!(_charwidth>_widthratio) && !(_mlh>_lbl.getHeight())) { 
_lbl.setTextSize(_lbl.getTextSize()+_step);
continue;
 }
_lbl.setTextSize(_lbl.getTextSize()-_step);
 }
float _textwidth = _cvs.MeasureStringWidth(_lbl.getText(),_typeface.getObject(),_lbl.getTextSize());
float _lineheight = (float) BA.ObjectToNumber(_jl.RunMethod("getLineHeight", (Object[]) Common.Null));
double _displayedlines = (double) _su.MeasureMultilineTextHeight(_lbl.getObject(),_lbl.getText())/_lineheight;
// After the search, the text is shrunk by 0.5% per pass until it is no wider than the label and
// the height estimates at most one line.
if (_textwidth>_lbl.getWidth() || _displayedlines>1.0) { 
while (_textwidth>_lbl.getWidth() || _displayedlines>1.0) {
_textwidth = _cvs.MeasureStringWidth(_lbl.getText(),_typeface.getObject(),_lbl.getTextSize());
_lineheight = (float) BA.ObjectToNumber(_jl.RunMethod("getLineHeight", (Object[]) Common.Null));
_displayedlines = (double) _su.MeasureMultilineTextHeight(_lbl.getObject(),_lbl.getText())/_lineheight;
_lbl.setTextSize((float) (_lbl.getTextSize()*0.995));
 }
 };
// Passing 1 makes the label single-line, and "Marquee" with limit 0 takes the MARQUEE branch of
// _setellipsize.
_setlinesandellipsize((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _lbl.getObject()),1,"Marquee",0);
return "";
}
// Scales the text so it fills the label width on a single line
public String  _fittexttowidth(ConcreteViewWrapper _ss,String _afontname) throws Exception{
LabelWrapper _lbl = new LabelWrapper();
CanvasWrapper _cvs = new CanvasWrapper();
StringUtils _su = new StringUtils();
TypefaceWrapper _typeface = new TypefaceWrapper();
_lbl.setObject((TextView) _ss.getObject());
if ((_afontname).equals("")) { 
_typeface.setObject(TypefaceWrapper.DEFAULT);
 }else {
_typeface.setObject(TypefaceWrapper.LoadFromAssets(_afontname));
 };
_lbl.setTypeface(_typeface.getObject());
_cvs.Initialize(_lbl.getObject());
JavaObject _jl = new JavaObject();
_jl.setObject(_lbl.getObject());
_lbl.setTextSize(72.0F);
float _step = _lbl.getTextSize();
float _textwidth = _cvs.MeasureStringWidth(_lbl.getText(),_typeface.getObject(),_lbl.getTextSize());
float _mlh = _su.MeasureMultilineTextHeight(_lbl.getObject(),_lbl.getText());
// Same halving search as above, targeting the full label width and height.
while (_step>0.1 || _textwidth>_lbl.getWidth() || _mlh>_lbl.getHeight()) {
_textwidth = _cvs.MeasureStringWidth(_lbl.getText(),_typeface.getObject(),_lbl.getTextSize());
_mlh = _su.MeasureMultilineTextHeight(_lbl.getObject(),_lbl.getText());
_step = (float) (_step/2.0);
if (!(_textwidth>_lbl.getWidth()) && !(_mlh>_lbl.getHeight())) { 
_lbl.setTextSize(_lbl.getTextSize()+_step);
continue;
 }
_lbl.setTextSize(_lbl.getTextSize()-_step);
 }
float _charwidth = _cvs.MeasureStringWidth(_lbl.getText(),_typeface.getObject(),_lbl.getTextSize());
// Scales the size so the text width matches the label width. For example, a 300 px label with a
// size of 40 measuring 240 px gives a size of 50.
_lbl.setTextSize((float) ((double) (_lbl.getWidth()*_lbl.getTextSize())/_charwidth));
_charwidth = _cvs.MeasureStringWidth(_lbl.getText(),_typeface.getObject(),_lbl.getTextSize());
float _lineheight = (float) BA.ObjectToNumber(_jl.RunMethod("getLineHeight", (Object[]) Common.Null));
_mlh = _su.MeasureMultilineTextHeight(_lbl.getObject(),_lbl.getText());
double _displayedlines = (double) _mlh/_lineheight;
// The proportional step can overshoot, so this loop shrinks by 0.5% until the width, the height
// and a one-line estimate all fit.
while (_charwidth>_lbl.getWidth() || _mlh>_lbl.getHeight() || _displayedlines>1.0) {
_charwidth = _cvs.MeasureStringWidth(_lbl.getText(),_typeface.getObject(),_lbl.getTextSize());
_lineheight = (float) BA.ObjectToNumber(_jl.RunMethod("getLineHeight", (Object[]) Common.Null));
_mlh = _su.MeasureMultilineTextHeight(_lbl.getObject(),_lbl.getText());
_displayedlines = (double) _mlh/_lineheight;
_lbl.setTextSize((float) (_lbl.getTextSize()*0.995));
 }
_setlinesandellipsize((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _lbl.getObject()),1,"Marquee",0);
return "";
}
	/**
	 * Stores the sender in the shared holder, then returns SubNotFound for every sub name.
	 */
	@Override
	public Object callSub(String sub, Object sender, Object[] args) throws Exception {
		BA.senderHolder.set(sender);
		return BA.SubDelegator.SubNotFound;
	}
}
