package valvinix.moalem.valvinix;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * Backs one product card: a layout with a carton counter (kol) and a unit counter (joz) for the
 * product in item, kept in step with the TblSabad basket table.
 */
public class cls_showkala4 extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Shared by every instance. It is filled once, by the first instance to initialize, and reused
     * after that.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Creates this instance's BA only on the first call. It always runs class_globals afterwards,
     * so each call rebuilds every view wrapper and replaces item with a fresh adapterlistkala.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "valvinix.moalem.valvinix.cls_showkala4");
            // Loading the sub table is costly, so only the first instance of the class does it.
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode class_globals is called by reflection. Otherwise it is raised as an event.
        // Either way the fields below are reset.
        if (BA.isShellModeRuntimeCheck(ba))
            this.getClass().getMethod("_class_globals", valvinix.moalem.valvinix.cls_showkala4.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _p = null;
public valvinix.moalem.valvinix.mcode._adapterlistkala _item = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_bk = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _lbl_codekala = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _lbl_mojodi = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _lbl_tedaddarkarton = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _pnl_karton = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _pnl_adadi = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _lblvahedjoz = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _lblvahedkol = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _btnupkol = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _btndownkol = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _lbltedadkol = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _btndownjoz = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _lbltedadjoz = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _btnupjoz = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_gosabad = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblsumprice = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblshowvahedpool = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_sumprice = null;
public b4a.example.dateutils _dateutils = null;
public valvinix.moalem.valvinix.main _main = null;
public valvinix.moalem.valvinix.act_home _act_home = null;
public valvinix.moalem.valvinix.mcode _mcode = null;
public valvinix.moalem.valvinix.service_conection _service_conection = null;
public valvinix.moalem.valvinix.act_showmaindastebandi _act_showmaindastebandi = null;
public valvinix.moalem.valvinix.act_dastebandi _act_dastebandi = null;
public valvinix.moalem.valvinix.act_listkaladefault _act_listkaladefault = null;
public valvinix.moalem.valvinix.act_camera _act_camera = null;
public valvinix.moalem.valvinix.act_imageslideshow _act_imageslideshow = null;
public valvinix.moalem.valvinix.act_listkalamontakhab _act_listkalamontakhab = null;
public valvinix.moalem.valvinix.act_listkalastakhfifdar _act_listkalastakhfifdar = null;
public valvinix.moalem.valvinix.act_mysefaresh _act_mysefaresh = null;
public valvinix.moalem.valvinix.act_newaddress _act_newaddress = null;
public valvinix.moalem.valvinix.act_notif _act_notif = null;
public valvinix.moalem.valvinix.act_qavanin _act_qavanin = null;
public valvinix.moalem.valvinix.act_regcode _act_regcode = null;
public valvinix.moalem.valvinix.act_regmobile _act_regmobile = null;
public valvinix.moalem.valvinix.act_regusername _act_regusername = null;
public valvinix.moalem.valvinix.act_reptakhfifat _act_reptakhfifat = null;
public valvinix.moalem.valvinix.act_rizfactorshow _act_rizfactorshow = null;
public valvinix.moalem.valvinix.act_sabadkharid _act_sabadkharid = null;
public valvinix.moalem.valvinix.act_sabtfaktor _act_sabtfaktor = null;
public valvinix.moalem.valvinix.act_search _act_search = null;
public valvinix.moalem.valvinix.act_selectshobe _act_selectshobe = null;
public valvinix.moalem.valvinix.act_selpayment _act_selpayment = null;
public valvinix.moalem.valvinix.act_showkala _act_showkala = null;
public valvinix.moalem.valvinix.act_tamas _act_tamas = null;
public valvinix.moalem.valvinix.act_ticketlist _act_ticketlist = null;
public valvinix.moalem.valvinix.act_ticketsend _act_ticketsend = null;
public valvinix.moalem.valvinix.dbutils _dbutils = null;
public valvinix.moalem.valvinix.firebasemessaging _firebasemessaging = null;
public valvinix.moalem.valvinix.imagedownloader _imagedownloader = null;
public valvinix.moalem.valvinix.mycode _mycode = null;
public valvinix.moalem.valvinix.starter _starter = null;
public valvinix.moalem.valvinix.httputils2service _httputils2service = null;
/**
 * Shows item's counts and total price, then makes TblSabad match item. An existing row for this
 * product is deleted when both counts are zero and updated otherwise. A missing row is inserted
 * only when at least one count is above zero. Last, it asks one activity to refresh.
 */
public String  _addtosabad() throws Exception{
int _i = 0;
boolean _flag = false;
anywheresoftware.b4a.sql.SQL.CursorWrapper _rs = null;
 //BA.debugLineNum = 193;BA.debugLine="Sub AddtoSabad";
 //BA.debugLineNum = 194;BA.debugLine="lbltedadjoz.Text = item.FldTedadJoz";
_lbltedadjoz.setText(BA.ObjectToCharSequence(_item.FldTedadJoz));
 //BA.debugLineNum = 195;BA.debugLine="lbltedadkol.Text = item.FldTedadkol";
_lbltedadkol.setText(BA.ObjectToCharSequence(_item.FldTedadkol));
 //BA.debugLineNum = 197;BA.debugLine="If mcode.showmande = 1 Then";
if ((_mcode._showmande).equals(BA.NumberToString(1))) { 
 //BA.debugLineNum = 198;BA.debugLine="lbl_mojodi.Text = item.FldMande";
_lbl_mojodi.setText(BA.ObjectToCharSequence(_item.FldMande));
 }else {
 //BA.debugLineNum = 200;BA.debugLine="lbl_mojodi.Text = \"\"";
_lbl_mojodi.setText(BA.ObjectToCharSequence(""));
 };
 //BA.debugLineNum = 202;BA.debugLine="If IsNumber(item.FldFeeBadAzTakhfif) Then";
if (__c.IsNumber(_item.FldFeeBadAzTakhfif)) { 
 //BA.debugLineNum = 203;BA.debugLine="If item.FldFeeBadAzTakhfif>0 Then";
if ((double)(Double.parseDouble(_item.FldFeeBadAzTakhfif))>0) { 
 //BA.debugLineNum = 204;BA.debugLine="lblsumprice.Text = NumberFormat2((item.Fldte";
_lblsumprice.setText(BA.ObjectToCharSequence(__c.NumberFormat2(((_item.FldTedadJoz+_item.FldTedadkol*_item.FldTedadKarton)*(double)(Double.parseDouble(_item.FldFeeBadAzTakhfif))),(int) (0),(int) (0),(int) (0),__c.True)));
 }else {
 //BA.debugLineNum = 206;BA.debugLine="lblsumprice.Text = NumberFormat2((item.Fldte";
_lblsumprice.setText(BA.ObjectToCharSequence(__c.NumberFormat2(((_item.FldTedadJoz+_item.FldTedadkol*_item.FldTedadKarton)*(double)(Double.parseDouble(_item.FldFee))),(int) (0),(int) (0),(int) (0),__c.True)));
 };
 }else {
 //BA.debugLineNum = 209;BA.debugLine="lblsumprice.Text = NumberFormat2((item.FldTe";
_lblsumprice.setText(BA.ObjectToCharSequence(__c.NumberFormat2(((_item.FldTedadJoz+_item.FldTedadkol*_item.FldTedadKarton)*(double)(Double.parseDouble(_item.FldFee))),(int) (0),(int) (0),(int) (0),__c.True)));
 };
 //BA.debugLineNum = 213;BA.debugLine="Dim Flag As Boolean";
_flag = false;
 //BA.debugLineNum = 214;BA.debugLine="Dim rs As Cursor";
_rs = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
 //BA.debugLineNum = 215;BA.debugLine="rs = mcode.result(\"Select * From TblSabad\")";
_rs = _mcode._result(ba,"Select * From TblSabad");
 //BA.debugLineNum = 216;BA.debugLine="For i=0 To rs.RowCount-1";
{
// RowCount-1 is read once. On an empty table the limit is -1, the loop never runs, and Flag stays
// false.
final int step9 = 1;
final int limit9 = (int) (_rs.getRowCount()-1);
_i = (int) (0) ;
// Stops at the first row whose FldC_Kala matches. An update only rewrites the two counts and
// FldMande, so price and name fields keep the values from the insert.
for (;_i <= limit9 ;_i = _i + step9 ) {
 //BA.debugLineNum = 217;BA.debugLine="rs.Position = i";
_rs.setPosition(_i);
 //BA.debugLineNum = 218;BA.debugLine="If rs.GetString(\"FldC_Kala\")= item.FldC_Kala The";
if ((_rs.GetString("FldC_Kala")).equals(_item.FldC_Kala)) { 
 //BA.debugLineNum = 220;BA.debugLine="If item.FldTedadJoz = 0 And item.FldTedadkol =";
if (_item.FldTedadJoz==0 && _item.FldTedadkol==0) { 
 //BA.debugLineNum = 221;BA.debugLine="mcode.saveupdate(\"Delete From TblSabad Where F";
_mcode._saveupdate(ba,"Delete From TblSabad Where FldC_Kala = '"+sqlText(_item.FldC_Kala)+"'");
 }else {
 //BA.debugLineNum = 223;BA.debugLine="mcode.saveupdate(\"Update TblSabad Set FldTedadJ";
_mcode._saveupdate(ba,"Update TblSabad Set FldTedadJoz = '"+BA.NumberToString(_item.FldTedadJoz)+"',"+"FldTedadKol = '"+BA.NumberToString(_item.FldTedadkol)+"', FldMande = '"+BA.NumberToString(_item.FldMande)+"' Where  FldC_kala = '"+sqlText(_item.FldC_Kala)+"'");
 };
 //BA.debugLineNum = 226;BA.debugLine="Flag = True";
_flag = __c.True;
 //BA.debugLineNum = 228;BA.debugLine="Exit";
break;
 };
 }
};
 //BA.debugLineNum = 230;BA.debugLine="If Flag = False Then";
if (_flag==__c.False) { 
 //BA.debugLineNum = 231;BA.debugLine="If  item.FldTedadJoz >0 Or item.FldTedadkol >0";
if (_item.FldTedadJoz>0 || _item.FldTedadkol>0) { 
 //BA.debugLineNum = 234;BA.debugLine="mcode.saveupdate( _ Insert Into TblSabad _";
_mcode._saveupdate(ba,"Insert Into TblSabad (FldC_kala,FldACode_C,FldN_Kala,FldFee,FldFeeBadAzTakhfif,FldN_Vahed,FldN_Vahed_Kol,FldMande,FldLink,FldTedadJoz,FldTedadKol,FldTedadKarton,FldMin,FldMax,Eshan1,FldEsh_C_Kala,FldEsh_N_Kala,FldFeeTip) Values "+"('"+sqlText(_item.FldC_Kala)+"','"+sqlText(_item.FldACode_C)+"','"+sqlText(_item.FldN_Kala)+"','"+sqlText(_item.FldFee)+"','"+sqlText(_item.FldFeeBadAzTakhfif)+"','"+sqlText(_item.FldN_Vahed)+"','"+sqlText(_item.FldN_Vahed_Kol)+"','"+BA.NumberToString(_item.FldMande)+"','"+sqlText(_item.FldLink1)+"','"+BA.NumberToString(_item.FldTedadJoz)+"','"+BA.NumberToString(_item.FldTedadkol)+"','"+BA.NumberToString(_item.FldTedadKarton)+"','"+sqlText(_item.FldMin)+"','"+sqlText(_item.FldMax)+"','"+sqlText(_item.Eshan)+"','"+sqlText(_item.Esh_C_Kala)+"','"+sqlText(_item.Esh_N_Kala)+"','"+sqlText(_mcode._feetip)+"')");
 }else if(_item.FldTedadJoz==0) { 
 };
 };
 //BA.debugLineNum = 238;BA.debugLine="CallSubDelayed(act_showkala,\"Refresh\")";
if (__c.IsPaused(ba,(Object)(_act_sabadkharid.getObject()))) { 
// Only one activity gets the Refresh call. act_showkala gets it while act_sabadkharid is paused.
// Otherwise act_sabadkharid gets it.
__c.CallSubDelayed(ba,(Object)(_act_showkala.getObject()),"Refresh");
 }else {
__c.CallSubDelayed(ba,(Object)(_act_sabadkharid.getObject()),"Refresh");
 };
 //BA.debugLineNum = 239;BA.debugLine="End Sub";
return "";
}
/**
 * Removes one unit and returns it to FldMande. At zero nothing changes, but AddtoSabad still runs
 * and deletes the basket row if the carton count is also zero.
 */
public String  _btndownjoz_click() throws Exception{
int _tedad = 0;
 //BA.debugLineNum = 306;BA.debugLine="Sub BtnDownjoz_Click";
 //BA.debugLineNum = 308;BA.debugLine="Dim Tedad As Int";
_tedad = 0;
 //BA.debugLineNum = 309;BA.debugLine="Tedad= item.FldTedadJoz";
_tedad = (int) (_item.FldTedadJoz);
 //BA.debugLineNum = 310;BA.debugLine="If Tedad > 0 Then";
if (_tedad>0) { 
 //BA.debugLineNum = 311;BA.debugLine="Tedad = Tedad -1";
_tedad = (int) (_tedad-1);
 //BA.debugLineNum = 312;BA.debugLine="item.FldMande = item.FldMande + 1";
_item.FldMande = (int) (_item.FldMande+1);
 //BA.debugLineNum = 313;BA.debugLine="item.FldTedadJoz = Tedad";
_item.FldTedadJoz = _tedad;
 };
 //BA.debugLineNum = 316;BA.debugLine="AddtoSabad";
_addtosabad();
 //BA.debugLineNum = 317;BA.debugLine="End Sub";
return "";
}
/**
 * Removes one carton and returns FldTedadKarton units to FldMande. For example, FldMande 8 with
 * karton 12 becomes 20. At zero cartons nothing changes before AddtoSabad.
 */
public String  _btndownkol_click() throws Exception{
int _tedad = 0;
 //BA.debugLineNum = 242;BA.debugLine="Sub BtnDownKol_Click";
 //BA.debugLineNum = 244;BA.debugLine="Dim Tedad As Int";
_tedad = 0;
 //BA.debugLineNum = 245;BA.debugLine="Tedad= item.FldTedadkol";
_tedad = (int) (_item.FldTedadkol);
 //BA.debugLineNum = 246;BA.debugLine="If Tedad > 0 Then";
if (_tedad>0) { 
 //BA.debugLineNum = 247;BA.debugLine="Tedad = Tedad -1";
_tedad = (int) (_tedad-1);
 //BA.debugLineNum = 248;BA.debugLine="item.FldMande = item.FldMande + (item.FldTedadKa";
_item.FldMande = (int) (_item.FldMande+_item.FldTedadKarton);
 //BA.debugLineNum = 249;BA.debugLine="item.FldTedadkol = Tedad";
_item.FldTedadkol = _tedad;
 };
 //BA.debugLineNum = 252;BA.debugLine="AddtoSabad";
_addtosabad();
 //BA.debugLineNum = 253;BA.debugLine="End Sub";
return "";
}
/**
 * With forooshbishazmojoodi equal to "1", units are added with no stock or FldMax check, so
 * FldMande can drop below zero. With "0", a unit is added only while FldMande > 0 and, when FldMax
 * > 0, only while kol*karton + joz < FldMax. For example, with max 30, karton 12, kol 2 and joz 5,
 * the check is 29 < 30, so joz becomes 6. On the next press 30 < 30 fails and a toast is shown.
 * Any other flag value leaves item unchanged, but AddtoSabad still runs. FldMax must parse as a
 * number in the "0" case, or a NumberFormatException is thrown.
 */
public String  _btnupjoz_click() throws Exception{
 //BA.debugLineNum = 322;BA.debugLine="Sub BtnUpJoz_Click";
 //BA.debugLineNum = 328;BA.debugLine="If mcode.forooshbishazmojoodi = 1 Then";
if ((_mcode._forooshbishazmojoodi).equals(BA.NumberToString(1))) { 
 //BA.debugLine="item.FldTedadJoz = item.FldTedadJoz + 1";
_item.FldTedadJoz = (float) (_item.FldTedadJoz+1);
 //BA.debugLineNum = 331;BA.debugLine="item.FldMande = item.FldMande - 1";
_item.FldMande = (int) (_item.FldMande-1);
 }else if((_mcode._forooshbishazmojoodi).equals(BA.NumberToString(0))) { 
 //BA.debugLineNum = 333;BA.debugLine="If item.FldMande > 0 Then";
if (_item.FldMande>0) { 
 //BA.debugLineNum = 334;BA.debugLine="If item.FldMax > 0 Then";
if ((double)(Double.parseDouble(_item.FldMax))>0) { 
 //BA.debugLineNum = 335;BA.debugLine="If (item.FldTedadkol * item.FldTedadKarton) +";
if (((_item.FldTedadkol*_item.FldTedadKarton)+_item.FldTedadJoz)<(double)(Double.parseDouble(_item.FldMax))) { 
 //BA.debugLine="item.FldTedadJoz = item.FldTedadJoz + 1";
_item.FldTedadJoz = (float) (_item.FldTedadJoz+1);
 //BA.debugLineNum = 338;BA.debugLine="item.FldMande = item.FldMande - 1";
_item.FldMande = (int) (_item.FldMande-1);
 }else {
 //BA.debugLineNum = 340;BA.debugLine="ToastMessageShow(\"مقدار انتخابی شما بیشتر از ح";
__c.ToastMessageShow(BA.ObjectToCharSequence("\u0645\u0642\u062f\u0627\u0631 \u0627\u0646\u062a\u062e\u0627\u0628\u06cc \u0634\u0645\u0627 \u0628\u06cc\u0634\u062a\u0631 \u0627\u0632 \u062d\u062f \u0645\u062c\u0627\u0632 \u0627\u0633\u062a."),__c.True);
 };
 }else {
 //BA.debugLine="item.FldTedadJoz = item.FldTedadJoz + 1";
_item.FldTedadJoz = (float) (_item.FldTedadJoz+1);
 //BA.debugLineNum = 345;BA.debugLine="item.FldMande = item.FldMande - 1";
_item.FldMande = (int) (_item.FldMande-1);
 };
 }else {
 //BA.debugLineNum = 348;BA.debugLine="ToastMessageShow(\"سفارش شما بیشتر از موجودی م";
__c.ToastMessageShow(BA.ObjectToCharSequence("\u0633\u0641\u0627\u0631\u0634 \u0634\u0645\u0627 \u0628\u06cc\u0634\u062a\u0631 \u0627\u0632 \u0645\u0648\u062c\u0648\u062f\u06cc \u0645\u06cc \u0628\u0627\u0634\u062f"),__c.True);
 };
 };
 //BA.debugLineNum = 353;BA.debugLine="AddtoSabad";
_addtosabad();
 //BA.debugLineNum = 354;BA.debugLine="End Sub";
return "";
}
/**
 * Each carton moves FldTedadKarton units between the order and FldMande. With the flag equal to
 * "0", a carton is added only when FldMande >= FldTedadKarton. For example, FldMande 20 with
 * karton 12 leaves 8, and the next press is refused with a toast. Unlike the unit button, this
 * path never checks FldMax. With any flag value other than "1" or "0", Tedad is written back
 * unchanged.
 */
public String  _btnupkol_click() throws Exception{
int _tedad = 0;
 //BA.debugLineNum = 257;BA.debugLine="Sub BtnUpKol_Click";
 //BA.debugLineNum = 259;BA.debugLine="Dim Tedad As Int";
_tedad = 0;
 //BA.debugLineNum = 260;BA.debugLine="Tedad= item.FldTedadkol";
_tedad = (int) (_item.FldTedadkol);
 //BA.debugLineNum = 262;BA.debugLine="If mcode.forooshbishazmojoodi = 1 Then";
if ((_mcode._forooshbishazmojoodi).equals(BA.NumberToString(1))) { 
 //BA.debugLineNum = 263;BA.debugLine="Tedad = Tedad + 1";
_tedad = (int) (_tedad+1);
 //BA.debugLineNum = 264;BA.debugLine="item.FldMande = item.FldMande - (item.FldTedadKa";
_item.FldMande = (int) (_item.FldMande-_item.FldTedadKarton);
 }else if((_mcode._forooshbishazmojoodi).equals(BA.NumberToString(0))) { 
 //BA.debugLineNum = 266;BA.debugLine="If item.FldMande >= item.FldTedadKarton Then";
if (_item.FldMande>=_item.FldTedadKarton) { 
 //BA.debugLineNum = 267;BA.debugLine="Tedad = Tedad + 1";
_tedad = (int) (_tedad+1);
 //BA.debugLineNum = 268;BA.debugLine="item.FldMande = item.FldMande - (item.FldTedadKa";
_item.FldMande = (int) (_item.FldMande-_item.FldTedadKarton);
 }else {
 //BA.debugLineNum = 270;BA.debugLine="ToastMessageShow(\"سفارش شما بیشتر از موجودی م";
__c.ToastMessageShow(BA.ObjectToCharSequence("\u0633\u0641\u0627\u0631\u0634 \u0634\u0645\u0627 \u0628\u06cc\u0634\u062a\u0631 \u0627\u0632 \u0645\u0648\u062c\u0648\u062f\u06cc \u0645\u06cc \u0628\u0627\u0634\u062f"),__c.True);
 };
 };
 //BA.debugLineNum = 274;BA.debugLine="item.FldTedadkol = Tedad";
_item.FldTedadkol = _tedad;
 //BA.debugLineNum = 276;BA.debugLine="AddtoSabad";
_addtosabad();
 //BA.debugLineNum = 277;BA.debugLine="End Sub";
return "";
}
/**
 * Loads this product's saved basket row into item, overwriting its fields. With no row, only the
 * two counts are reset to 0 and every other field keeps the caller's value. The numeric columns
 * must hold parseable numbers; "3.0" is accepted because each value is parsed as a double and then
 * cast.
 */
public String  _checksabad() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _rs = null;
 //BA.debugLineNum = 359;BA.debugLine="Sub CheckSabad";
 //BA.debugLineNum = 360;BA.debugLine="Dim rs As Cursor";
_rs = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
 //BA.debugLineNum = 361;BA.debugLine="rs = mcode.result($\"Select * From TblSabad where";
_rs = _mcode._result(ba,("Select * From TblSabad where FldC_Kala='"+sqlText(_item.FldC_Kala)+"'"));
 //BA.debugLineNum = 363;BA.debugLine="If rs.RowCount > 0 Then";
if (_rs.getRowCount()>0) { 
 //BA.debugLineNum = 364;BA.debugLine="rs.Position=0";
_rs.setPosition((int) (0));
 //BA.debugLineNum = 365;BA.debugLine="item.FldC_Kala = rs.GetString(\"FldC_Kala\")";
_item.FldC_Kala = _rs.GetString("FldC_Kala");
 //BA.debugLineNum = 366;BA.debugLine="item.FldN_Kala = rs.GetString(\"FldN_Kala\")";
_item.FldN_Kala = _rs.GetString("FldN_Kala");
 //BA.debugLineNum = 367;BA.debugLine="item.FldFee = rs.GetString(\"FldFee\")";
_item.FldFee = _rs.GetString("FldFee");
 //BA.debugLineNum = 368;BA.debugLine="item.FldFeeBadAzTakhfif = rs.GetString(\"FldFee";
_item.FldFeeBadAzTakhfif = _rs.GetString("FldFeeBadAzTakhfif");
 //BA.debugLineNum = 369;BA.debugLine="item.FldN_Vahed = rs.GetString(\"FldN_Vahed\")";
_item.FldN_Vahed = _rs.GetString("FldN_Vahed");
 //BA.debugLineNum = 370;BA.debugLine="item.FldN_Vahed_Kol = rs.GetString(\"FldN_Vahed";
_item.FldN_Vahed_Kol = _rs.GetString("FldN_Vahed_Kol");
 //BA.debugLineNum = 371;BA.debugLine="item.FldLink = rs.GetString(\"FldLink\")";
_item.FldLink = _rs.GetString("FldLink");
 //BA.debugLineNum = 372;BA.debugLine="item.FldTedadJoz = rs.GetString(\"FldTedadJoz\")";
_item.FldTedadJoz = (float)(Double.parseDouble(_rs.GetString("FldTedadJoz")));
 //BA.debugLineNum = 373;BA.debugLine="item.FldTedadkol = rs.GetString(\"FldTedadKol\")";
_item.FldTedadkol = (int)(Double.parseDouble(_rs.GetString("FldTedadKol")));
 //BA.debugLineNum = 374;BA.debugLine="item.FldTedadKarton = rs.GetString(\"FldTedadKa";
_item.FldTedadKarton = (int)(Double.parseDouble(_rs.GetString("FldTedadKarton")));
 //BA.debugLineNum = 375;BA.debugLine="item.TozihatKala = rs.GetString(\"FldTozihat\")";
_item.TozihatKala = _rs.GetString("FldTozihat");
 //BA.debugLineNum = 376;BA.debugLine="item.FldMande = rs.GetString(\"FldMande\")";
_item.FldMande = (int)(Double.parseDouble(_rs.GetString("FldMande")));
 //BA.debugLineNum = 377;BA.debugLine="item.FldMin = rs.GetString(\"FldMin\")";
_item.FldMin = _rs.GetString("FldMin");
 //BA.debugLineNum = 378;BA.debugLine="item.FldMax = rs.GetString(\"FldMax\")";
_item.FldMax = _rs.GetString("FldMax");
 //BA.debugLineNum = 379;BA.debugLine="item.FldACode_C = rs.GetString(\"FldACode_C\")";
_item.FldACode_C = _rs.GetString("FldACode_C");
 }else {
 //BA.debugLineNum = 381;BA.debugLine="item.FldTedadJoz = 0";
_item.FldTedadJoz = (float) (0);
 //BA.debugLineNum = 382;BA.debugLine="item.FldTedadkol = 0";
_item.FldTedadkol = (int) (0);
 };
 //BA.debugLineNum = 385;BA.debugLine="End Sub";
return "";
}
/**
 * Creates unbound wrappers. They refer to real views only after LoadLayout in Initialize binds
 * them by name.
 */
public String  _class_globals() throws Exception{
 //BA.debugLineNum = 1;BA.debugLine="Sub Class_Globals";
 //BA.debugLineNum = 2;BA.debugLine="Public P 				As Panel	'Your layout main panel";
_p = new anywheresoftware.b4a.objects.PanelWrapper();
 //BA.debugLineNum = 3;BA.debugLine="Public item 			As adapterlistkala";
_item = new valvinix.moalem.valvinix.mcode._adapterlistkala();
 //BA.debugLineNum = 4;BA.debugLine="Private pnl_bk			As Panel";
_pnl_bk = new anywheresoftware.b4a.objects.PanelWrapper();
 //BA.debugLineNum = 5;BA.debugLine="Private lbl_codekala		As B4XView";
_lbl_codekala = new anywheresoftware.b4a.objects.B4XViewWrapper();
 //BA.debugLineNum = 6;BA.debugLine="Private lbl_mojodi		As B4XView";
_lbl_mojodi = new anywheresoftware.b4a.objects.B4XViewWrapper();
 //BA.debugLineNum = 7;BA.debugLine="Private lbl_tedaddarkarton As B4XView";
_lbl_tedaddarkarton = new anywheresoftware.b4a.objects.B4XViewWrapper();
 //BA.debugLineNum = 8;BA.debugLine="Private pnl_karton		As B4XView";
_pnl_karton = new anywheresoftware.b4a.objects.B4XViewWrapper();
 //BA.debugLineNum = 9;BA.debugLine="Private pnl_adadi			As B4XView";
_pnl_adadi = new anywheresoftware.b4a.objects.B4XViewWrapper();
 //BA.debugLineNum = 10;BA.debugLine="Private lblvahedjoz		As B4XView";
_lblvahedjoz = new anywheresoftware.b4a.objects.B4XViewWrapper();
 //BA.debugLineNum = 11;BA.debugLine="Private lblvahedkol		As B4XView";
_lblvahedkol = new anywheresoftware.b4a.objects.B4XViewWrapper();
 //BA.debugLineNum = 12;BA.debugLine="Private btnupkol			As B4XView";
_btnupkol = new anywheresoftware.b4a.objects.B4XViewWrapper();
 //BA.debugLineNum = 13;BA.debugLine="Private btndownkol			As B4XView";
_btndownkol = new anywheresoftware.b4a.objects.B4XViewWrapper();
 //BA.debugLineNum = 14;BA.debugLine="Private lbltedadkol 		As B4XView";
_lbltedadkol = new anywheresoftware.b4a.objects.B4XViewWrapper();
 //BA.debugLineNum = 15;BA.debugLine="Private btndownjoz 		As B4XView";
_btndownjoz = new anywheresoftware.b4a.objects.B4XViewWrapper();
 //BA.debugLineNum = 16;BA.debugLine="Private lbltedadjoz 		As B4XView";
_lbltedadjoz = new anywheresoftware.b4a.objects.B4XViewWrapper();
 //BA.debugLineNum = 17;BA.debugLine="Private btnupjoz 			As B4XView";
_btnupjoz = new anywheresoftware.b4a.objects.B4XViewWrapper();
 //BA.debugLineNum = 18;BA.debugLine="Private pnl_gosabad 		As Panel";
_pnl_gosabad = new anywheresoftware.b4a.objects.PanelWrapper();
 //BA.debugLineNum = 19;BA.debugLine="Private lblsumprice 		As Label";
_lblsumprice = new anywheresoftware.b4a.objects.LabelWrapper();
 //BA.debugLineNum = 20;BA.debugLine="Private lblshowvahedpool 	As Label";
_lblshowvahedpool = new anywheresoftware.b4a.objects.LabelWrapper();
 //BA.debugLineNum = 21;BA.debugLine="Private pnl_sumprice 		As Panel";
_pnl_sumprice = new anywheresoftware.b4a.objects.PanelWrapper();
 //BA.debugLineNum = 22;BA.debugLine="End Sub";
return "";
}
/**
 * The 10dip is added to the panel height as spacing.
 */
public int  _getheight() throws Exception{
 //BA.debugLineNum = 24;BA.debugLine="Private Sub GetHeight As Int";
 //BA.debugLineNum = 25;BA.debugLine="Return pnl_bk.Height + 10dip";
return (int) (_pnl_bk.getHeight()+__c.DipToCurrent((int) (10)));
}
/**
 * Detaches pnl_bk from its current parent so the caller can add it to another one, because a view
 * can only have one parent.
 */
public anywheresoftware.b4a.objects.PanelWrapper  _getpanel() throws Exception{
 //BA.debugLineNum = 28;BA.debugLine="Public Sub getpanel As Panel";
 //BA.debugLineNum = 29;BA.debugLine="pnl_bk.RemoveView";
_pnl_bk.RemoveView();
 //BA.debugLineNum = 30;BA.debugLine="Return pnl_bk";
return _pnl_bk;
}
/**
 * The 5dip is added to the panel width as spacing.
 */
public int  _getwidth() throws Exception{
 //BA.debugLineNum = 32;BA.debugLine="Public Sub getwidth As Int";
 //BA.debugLineNum = 33;BA.debugLine="Return pnl_bk.Width + 5dip";
return (int) (_pnl_bk.getWidth()+__c.DipToCurrent((int) (5)));
}
/**
 * The order matters. The layout must load before the views are touched. item must be assigned
 * before CheckSabad reads its FldC_Kala. CheckSabad must run before the labels are filled, because
 * it replaces the counts with the saved ones. CheckSabad and the two colour parses sit outside the
 * try block, so their exceptions reach the caller.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,valvinix.moalem.valvinix.mcode._adapterlistkala _item1) throws Exception{
innerInitialize(_ba);
 //BA.debugLineNum = 38;BA.debugLine="Public Sub Initialize(item1 As adapterlistkala)";
 //BA.debugLineNum = 39;BA.debugLine="p.Initialize(\"\")";
_p.Initialize(ba,"");
 //BA.debugLineNum = 40;BA.debugLine="P.SetLayout(0, 0,100%x ,100%y)";
_p.SetLayout((int) (0),(int) (0),__c.PerXToCurrent((float) (100),ba),__c.PerYToCurrent((float) (100),ba));
 //BA.debugLineNum = 41;BA.debugLine="P.LoadLayout(\"L_showKala4\")";
_p.LoadLayout("L_showKala4",ba);
 //BA.debugLineNum = 43;BA.debugLine="item = item1";
_item = _item1;
 //BA.debugLineNum = 45;BA.debugLine="pnl_sumprice.Color = mcode.s.TopPanelBackColor";
_pnl_sumprice.setColor(_mcode._s.TopPanelBackColor);
 //BA.debugLineNum = 46;BA.debugLine="pnl_gosabad.Color = mcode.s.TopPanelBackColor";
_pnl_gosabad.setColor(_mcode._s.TopPanelBackColor);
 //BA.debugLineNum = 47;BA.debugLine="lblsumprice.TextColor = mcode.s.ButtonTextColor";
_lblsumprice.setTextColor((int)(Double.parseDouble(_mcode._s.ButtonTextColor)));
 //BA.debugLineNum = 48;BA.debugLine="lblshowvahedpool.TextColor = mcode.s.ButtonTextC";
_lblshowvahedpool.setTextColor((int)(Double.parseDouble(_mcode._s.ButtonTextColor)));
 //BA.debugLineNum = 50;BA.debugLine="CheckSabad";
_checksabad();
 //BA.debugLineNum = 52;BA.debugLine="Try";
try { //BA.debugLineNum = 54;BA.debugLine="lblshowvahedpool.Text = $\"قیمت کل \"${mcode.vahedpool}\"\"$";
// The unit name from mcode.vahedpool appears inside literal double-quote characters in the label.
_lblshowvahedpool.setText(BA.ObjectToCharSequence("\u0642\u06cc\u0645\u062a \u06a9\u0644 \""+__c.SmartStringFormatter("",(Object)(_mcode._vahedpool))+"\""));
 //BA.debugLineNum = 56;BA.debugLine="lbl_codekala.Text = item.FldACode_C";
_lbl_codekala.setText(BA.ObjectToCharSequence(_item.FldACode_C));
 //BA.debugLineNum = 57;BA.debugLine="lbl_tedaddarkarton.Text = item.FldTedadKarton";
_lbl_tedaddarkarton.setText(BA.ObjectToCharSequence(_item.FldTedadKarton));
 //BA.debugLineNum = 58;BA.debugLine="lbl_mojodi.Text = item.FldMande";
_lbl_mojodi.setText(BA.ObjectToCharSequence(_item.FldMande));
 //BA.debugLineNum = 59;BA.debugLine="lbltedadjoz.Text = item.FldTedadJoz";
_lbltedadjoz.setText(BA.ObjectToCharSequence(_item.FldTedadJoz));
 //BA.debugLineNum = 60;BA.debugLine="lblvahedjoz.Text = \"تعداد به \" & item.FldN_Vahed";
_lblvahedjoz.setText(BA.ObjectToCharSequence("\u062a\u0639\u062f\u0627\u062f \u0628\u0647 "+_item.FldN_Vahed));
 //BA.debugLineNum = 61;BA.debugLine="lbltedadkol.Text = item.FldTedadkol";
_lbltedadkol.setText(BA.ObjectToCharSequence(_item.FldTedadkol));
 //BA.debugLineNum = 62;BA.debugLine="lblvahedkol.Text = \"تعداد به \" & item.FldN_Vahed";
_lblvahedkol.setText(BA.ObjectToCharSequence("\u062a\u0639\u062f\u0627\u062f \u0628\u0647 "+_item.FldN_Vahed_Kol));
 //BA.debugLineNum = 64;BA.debugLine="lbl_tedaddarkarton.Text = item.FldTedadKarton";
_lbl_tedaddarkarton.setText(BA.ObjectToCharSequence(_item.FldTedadKarton));
 //BA.debugLineNum = 66;BA.debugLine="If mcode.dovahedi = 1 Then";
if ((_mcode._dovahedi).equals(BA.NumberToString(1))) { 
 //BA.debugLineNum = 67;BA.debugLine="kol(True)";
_kol(__c.True);
 }else {
 //BA.debugLineNum = 69;BA.debugLine="kol(False)";
_kol(__c.False);
 };
 //BA.debugLineNum = 71;BA.debugLine="If item.FldTedadKarton = 0 Then";
if (_item.FldTedadKarton==0) { 
 //BA.debugLineNum = 72;BA.debugLine="kol(False)";
_kol(__c.False);
 };
 //BA.debugLineNum = 74;BA.debugLine="If mcode.showmande = 1 Then";
if ((_mcode._showmande).equals(BA.NumberToString(1))) { 
 //BA.debugLineNum = 75;BA.debugLine="lbl_mojodi.Text = item.FldMande";
_lbl_mojodi.setText(BA.ObjectToCharSequence(_item.FldMande));
 }else {
 //BA.debugLineNum = 77;BA.debugLine="lbl_mojodi.Text = \"\"";
_lbl_mojodi.setText(BA.ObjectToCharSequence(""));
 };
 //BA.debugLineNum = 82;BA.debugLine="If item.FldFeeCall = 1 Then";
if ((_item.FldFeeCall).equals(BA.NumberToString(1))) { 
 //BA.debugLineNum = 83;BA.debugLine="kol(False)";
_kol(__c.False);
 //BA.debugLineNum = 84;BA.debugLine="joz(False)";
_joz(__c.False);
 };
 } 
       catch (Exception e) {
			// Stores e so that LastException on the next log line reports it. Any failure in the
			// block above skips the rest of the label and enable setup.
			ba.setLastException(e); //BA.debugLineNum = 88;BA.debugLine="Log(item.FldN_Kala)";
// The product name is logged first so the failing item can be identified.
__c.LogImpl("259113513",_item.FldN_Kala,0);
 //BA.debugLineNum = 89;BA.debugLine="Log(LastException)";
__c.LogImpl("259113514",BA.ObjectToString(__c.LastException(ba)),0);
 };
 //BA.debugLineNum = 91;BA.debugLine="End Sub";
return "";
}
/**
 * Enables or disables the unit controls together. A disabled panel gets the opaque ARGB tint
 * 0xFFF6F2E9. The counts are not changed.
 */
public String  _joz(boolean _visi) throws Exception{
 //BA.debugLineNum = 130;BA.debugLine="Sub joz(VISI As Boolean)";
 //BA.debugLineNum = 132;BA.debugLine="If VISI Then";
if (_visi) { 
 //BA.debugLineNum = 134;BA.debugLine="pnl_adadi.Color = Colors.White";
_pnl_adadi.setColor(__c.Colors.White);
 //BA.debugLineNum = 136;BA.debugLine="lbltedadjoz.Enabled = True";
_lbltedadjoz.setEnabled(__c.True);
 //BA.debugLineNum = 138;BA.debugLine="btndownjoz.Enabled = True";
_btndownjoz.setEnabled(__c.True);
 //BA.debugLineNum = 139;BA.debugLine="btnupjoz.Enabled = True";
_btnupjoz.setEnabled(__c.True);
 }else {
 //BA.debugLineNum = 143;BA.debugLine="pnl_adadi.Color = 0xFFF6F2E9";
_pnl_adadi.setColor(((int)0xfff6f2e9));
 //BA.debugLineNum = 145;BA.debugLine="lbltedadjoz.Enabled = False";
_lbltedadjoz.setEnabled(__c.False);
 //BA.debugLineNum = 147;BA.debugLine="btndownjoz.Enabled = False";
_btndownjoz.setEnabled(__c.False);
 //BA.debugLineNum = 148;BA.debugLine="btnupjoz.Enabled = False";
_btnupjoz.setEnabled(__c.False);
 };
 //BA.debugLineNum = 152;BA.debugLine="End Sub";
return "";
}
/**
 * Same as joz, for the carton controls. Initialize turns these off when dovahedi is not "1", when
 * FldTedadKarton is 0 (a carton would then add no units to stock or price), or when FldFeeCall is
 * "1".
 */
public String  _kol(boolean _visi) throws Exception{
 //BA.debugLineNum = 95;BA.debugLine="Sub kol(VISI As Boolean)";
 //BA.debugLineNum = 97;BA.debugLine="If VISI Then";
if (_visi) { 
 //BA.debugLineNum = 98;BA.debugLine="pnl_karton.Color =  Colors.White";
_pnl_karton.setColor(__c.Colors.White);
 //BA.debugLineNum = 100;BA.debugLine="lbltedadkol.Enabled = True";
_lbltedadkol.setEnabled(__c.True);
 //BA.debugLineNum = 101;BA.debugLine="btnupkol.Enabled = True";
_btnupkol.setEnabled(__c.True);
 //BA.debugLineNum = 102;BA.debugLine="btndownkol.Enabled = True";
_btndownkol.setEnabled(__c.True);
 }else {
 //BA.debugLineNum = 104;BA.debugLine="pnl_karton.Color = 0xFFF6F2E9";
_pnl_karton.setColor(((int)0xfff6f2e9));
 //BA.debugLineNum = 105;BA.debugLine="lbltedadkol.Enabled = False";
_lbltedadkol.setEnabled(__c.False);
 //BA.debugLineNum = 106;BA.debugLine="btnupkol.Enabled = False";
_btnupkol.setEnabled(__c.False);
 //BA.debugLineNum = 107;BA.debugLine="btndownkol.Enabled = False";
_btndownkol.setEnabled(__c.False);
 };
 //BA.debugLineNum = 110;BA.debugLine="End Sub";
return "";
}
/**
 * Forwards the click to act_showkala's sub of the same name.
 */
public String  _lbltedadjoz_click() throws Exception{
 //BA.debugLineNum = 296;BA.debugLine="Sub LblTedadJoz_Click";
 //BA.debugLineNum = 298;BA.debugLine="CallSub(act_showkala,\"LblTedadJoz_Click\")";
__c.CallSubNew(ba,(Object)(_act_showkala.getObject()),"LblTedadJoz_Click");
 //BA.debugLineNum = 300;BA.debugLine="End Sub";
return "";
}
/**
 * Forwards the click to act_showkala's sub of the same name.
 */
public String  _lbltedadkol_click() throws Exception{
 //BA.debugLineNum = 281;BA.debugLine="Sub LblTedadkol_Click";
 //BA.debugLineNum = 284;BA.debugLine="CallSub(act_showkala,\"LblTedadkol_Click\")";
__c.CallSubNew(ba,(Object)(_act_showkala.getObject()),"LblTedadkol_Click");
 //BA.debugLineNum = 286;BA.debugLine="End Sub";
return "";
}
public String  _pnl_bk_click() throws Exception{
 //BA.debugLineNum = 114;BA.debugLine="Private Sub pnl_bk_click";
 //BA.debugLineNum = 115;BA.debugLine="End Sub";
return "";
}
/**
 * Does nothing unless mcode.isregistr is true. It opens the basket activity only when TblSabad has
 * at least one row; otherwise it shows a toast.
 */
public String  _pnl_gosabad_click() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _rs = null;
 //BA.debugLineNum = 160;BA.debugLine="Private Sub pnl_gosabad_click";
 //BA.debugLineNum = 162;BA.debugLine="If mcode.isregistr Then";
if (_mcode._isregistr(ba)) { 
 //BA.debugLineNum = 164;BA.debugLine="Dim rs As Cursor";
_rs = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
 //BA.debugLineNum = 165;BA.debugLine="rs = mcode.result(\"Select * From TblSabad\")";
_rs = _mcode._result(ba,"Select * From TblSabad");
 //BA.debugLineNum = 167;BA.debugLine="If rs.RowCount > 0 Then";
if (_rs.getRowCount()>0) { 
 //BA.debugLineNum = 168;BA.debugLine="StartActivity(act_sabadkharid)";
__c.StartActivity(ba,(Object)(_act_sabadkharid.getObject()));
 }else {
 //BA.debugLineNum = 170;BA.debugLine="ToastMessageShow( \"سبد خرید شما خالی می باشد\" ,";
__c.ToastMessageShow(BA.ObjectToCharSequence("\u0633\u0628\u062f \u062e\u0631\u06cc\u062f \u0634\u0645\u0627 \u062e\u0627\u0644\u06cc \u0645\u06cc \u0628\u0627\u0634\u062f"),__c.True);
 };
 };
 //BA.debugLineNum = 175;BA.debugLine="End Sub";
return "";
}
/**
 * Copies the counts from the matching basket row into item. A stored count that is zero or
 * negative becomes 0. With no matching row, item's counts are left as they are, unlike CheckSabad.
 * The loop does not stop at a match, so with duplicate rows the last one wins. AddtoSabad then
 * writes the counts back and redraws the labels.
 */
public String  _refreshtedadkalaonlistkala() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _rs = null;
int _i = 0;
 //BA.debugLineNum = 381;BA.debugLine="private Sub RefreshTedadkalaOnListKala";
 //BA.debugLineNum = 383;BA.debugLine="Dim rs As Cursor";
_rs = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
 //BA.debugLineNum = 384;BA.debugLine="rs = mcode.result(\"Select * From TblSabad\")";
_rs = _mcode._result(ba,"Select * From TblSabad");
 //BA.debugLineNum = 385;BA.debugLine="For i=0 To rs.RowCount-1";
{
final int step3 = 1;
final int limit3 = (int) (_rs.getRowCount()-1);
_i = (int) (0) ;
// A count column that does not parse as a number throws a NumberFormatException here.
for (;_i <= limit3 ;_i = _i + step3 ) {
 //BA.debugLineNum = 386;BA.debugLine="rs.Position = i";
_rs.setPosition(_i);
 //BA.debugLineNum = 387;BA.debugLine="If rs.GetString(\"FldC_Kala\")= item.FldC_Kala The";
if ((_rs.GetString("FldC_Kala")).equals(_item.FldC_Kala)) { 
 //BA.debugLineNum = 388;BA.debugLine="If rs.GetString(\"FldTedadJoz\") > 0 Then";
if ((double)(Double.parseDouble(_rs.GetString("FldTedadJoz")))>0) { 
 //BA.debugLineNum = 389;BA.debugLine="item.FldTedadJoz = rs.GetString(\"FldTedadJoz\")";
_item.FldTedadJoz = (float)(Double.parseDouble(_rs.GetString("FldTedadJoz")));
 }else {
 //BA.debugLineNum = 391;BA.debugLine="item.FldTedadJoz = 0";
_item.FldTedadJoz = (float) (0);
 };
 //BA.debugLineNum = 393;BA.debugLine="If rs.GetString(\"FldTedadKol\") > 0 Then";
if ((double)(Double.parseDouble(_rs.GetString("FldTedadKol")))>0) { 
 //BA.debugLineNum = 394;BA.debugLine="item.FldTedadkol = rs.GetString(\"FldTedadKol\")";
_item.FldTedadkol = (int)(Double.parseDouble(_rs.GetString("FldTedadKol")));
 }else {
 //BA.debugLineNum = 396;BA.debugLine="item.FldTedadkol = 0";
_item.FldTedadkol = (int) (0);
 };
 };
 }
};
 //BA.debugLineNum = 399;BA.debugLine="AddtoSabad";
_addtosabad();
 //BA.debugLineNum = 400;BA.debugLine="End Sub";
return "";
}
/**
 * Doubles each single quote so the value can sit inside a '...' SQL literal; for example a'b
 * becomes a''b. A null value becomes the text "null".
 */
private static String sqlText(Object value) {
return String.valueOf(value).replace("'", "''");
}
/**
 * Fast dispatch for three subs only. Any other name returns SubNotFound so the caller can fall
 * back to its own lookup.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Set before dispatch so Sender inside the called sub refers to this caller.
BA.senderHolder.set(sender);
// The sub name is compared against the upper-case form used here.
if (BA.fastSubCompare(sub, "GETPANEL"))
	return _getpanel();
if (BA.fastSubCompare(sub, "LBLTEDADJOZ_CLICK"))
	return _lbltedadjoz_click();
if (BA.fastSubCompare(sub, "LBLTEDADKOL_CLICK"))
	return _lbltedadkol_click();
return BA.SubDelegator.SubNotFound;
}
}
