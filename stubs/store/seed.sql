-- Seed of the store stand-in (StoreServer.java), the stand-in for the store's web service, which
-- can't be had: the tables it answers from and a small shop. Run at every start of the server on
-- an empty in-memory SQLite database.
-- TblMain and TblKala are named and spelt as the app's raw SQL (GetShobe/GetAndroid) names them;
-- the other tables are reached only through /api/, and their columns are named as the JSON keys
-- the app reads. Columns declared BOOLEAN are answered as JSON true/false. Link columns hold
-- image file names only (comma separated); the server answers them as https://<host>/images/<name>.
-- No text here may contain a single quote inside a value the app splices into its own SQL.

CREATE TABLE StoreSetting (           -- the "setting" object of /api/Store/StartData (one row)
  fldP_ForooshBishAzMojoodi INTEGER, fldS_Foroosh TEXT, fldV_Pool TEXT, fldLinkAmoozesh TEXT,
  fldDoVahedi INTEGER, fldErsal_Tozih1 TEXT, fldErsal_Mablagh1 INTEGER, fldErsal_Tozih2 TEXT,
  fldErsal_Mablagh2 INTEGER, fldPay TEXT, fldKharidBiashAz INTEGER, fldDarsadTakhfifRiali INTEGER,
  fldEtelaResani TEXT, fldImageSliderLink TEXT, fldGridKala INTEGER, fldGridGroohKala INTEGER,
  wtypeApk INTEGER, fldLink TEXT, fldVersion TEXT, kharidBishAzIn INTEGER, kharidBishAzOut INTEGER,
  wshowMainGroup BOOLEAN);

CREATE TABLE TblMain (                -- branches (GetShobe)
  FldC_Shobe TEXT PRIMARY KEY, FldN_Shobe TEXT, FldN_Forooshgah TEXT, FldTell TEXT,
  FldAddress TEXT, FldTozihat TEXT, FldLink TEXT);

CREATE TABLE TblGroohKala (           -- main groups (fldC_S_GroohKala = '') and sub groups
  fldId INTEGER PRIMARY KEY, fldC_M_GroohKala TEXT NOT NULL, fldC_S_GroohKala TEXT NOT NULL DEFAULT '',
  fldN_GroohKala TEXT, fldLink TEXT, fldShow BOOLEAN DEFAULT 1, fldRate INTEGER DEFAULT 0,
  fldOff INTEGER DEFAULT 0);

CREATE TABLE Kala (                   -- goods as entered; the app sees them through the view TblKala
  FldC_Kala TEXT PRIMARY KEY,         -- main group code + sub group code + number
  FldN_Kala TEXT NOT NULL, FldC_M_GroohKala TEXT, FldC_S_GroohKala TEXT, FldACode_C TEXT,
  FldN_Vahed TEXT, FldN_Vahed_Kol TEXT,
  FldTedadKarton INTEGER NOT NULL DEFAULT 0,     -- pieces per carton, 0 = no carton entry
  FldMande INTEGER NOT NULL DEFAULT 0,           -- stock received, before orders
  FldFee INTEGER NOT NULL, FldFeeBadAzTakhfif INTEGER NOT NULL DEFAULT 0,
  FldTipFee3 INTEGER NOT NULL DEFAULT 0, FldTipFee4 INTEGER NOT NULL DEFAULT 0,
  FldTipFee5 INTEGER NOT NULL DEFAULT 0, FldTipFee6 INTEGER NOT NULL DEFAULT 0,
  FldTipFee7 INTEGER NOT NULL DEFAULT 0, FldTipFee8 INTEGER NOT NULL DEFAULT 0,
  FldTipFee9 INTEGER NOT NULL DEFAULT 0, FldTipFee10 INTEGER NOT NULL DEFAULT 0,
  FldMin INTEGER NOT NULL DEFAULT 0, FldMax INTEGER NOT NULL DEFAULT 0, FldTozihat TEXT NOT NULL DEFAULT '',
  FldShow BOOLEAN NOT NULL DEFAULT 1, FldLink TEXT NOT NULL DEFAULT '', FldDate TEXT NOT NULL DEFAULT '2026-07-01',
  FldFeeCall INTEGER NOT NULL DEFAULT 0,         -- 1 = call for price
  FldEshanKharid INTEGER NOT NULL DEFAULT 0, FldEshanHadie INTEGER NOT NULL DEFAULT 0,  -- buy n, get m
  FldEsh_C_Kala TEXT NOT NULL DEFAULT '',        -- the good given
  Takhfif1 INTEGER NOT NULL DEFAULT 0, Takhfif2 INTEGER NOT NULL DEFAULT 0, Takhfif3 INTEGER NOT NULL DEFAULT 0,
  Takhfif4 INTEGER NOT NULL DEFAULT 0, Takhfif5 INTEGER NOT NULL DEFAULT 0);

CREATE TABLE TblUser (fldMobile TEXT PRIMARY KEY, fldName TEXT NOT NULL DEFAULT '',
  fldAddress TEXT NOT NULL DEFAULT '', fldFeeTip INTEGER NOT NULL DEFAULT 0,
  fldTakhfifVizhe INTEGER NOT NULL DEFAULT 0, fldShowMande INTEGER NOT NULL DEFAULT 1,
  fldVHesabAvalie INTEGER NOT NULL DEFAULT 0);   -- opening balance, > 0 = the store owes the customer

CREATE TABLE TblPhone (phone TEXT PRIMARY KEY, smsCode TEXT, smsTime TEXT, token TEXT);

CREATE TABLE TblOrder (id INTEGER PRIMARY KEY AUTOINCREMENT, fldMobile TEXT, fldDate TEXT,
  fldTotalFaktor NUMERIC DEFAULT 0, fldTakhfifVizhe NUMERIC DEFAULT 0, fldTakhfifRiali NUMERIC DEFAULT 0,
  fldTakhfifKala NUMERIC DEFAULT 0, fldTozihFaktor TEXT, fldAddress TEXT, fldPayId TEXT,
  fldVaziat INTEGER NOT NULL DEFAULT 1);         -- 1 under review, 2 approved, 3 rejected, 4 sent

CREATE TABLE TblOrderDetail (id INTEGER PRIMARY KEY AUTOINCREMENT, orderId INTEGER REFERENCES TblOrder(id),
  fldC_Kala TEXT, fldN_Kala TEXT, fldFee NUMERIC DEFAULT 0, fldFeeBadAzTakhfif NUMERIC DEFAULT 0,
  fldN_Vahed TEXT, fldN_Vahed_Kol TEXT, fldTedad NUMERIC DEFAULT 0, fldTedadKol NUMERIC DEFAULT 0,
  fldTedadDarKarton NUMERIC DEFAULT 0, fldTozihat TEXT, fldACode_C TEXT);

CREATE TABLE TblTicket (fldCode INTEGER PRIMARY KEY AUTOINCREMENT, fldMobile TEXT, fldOnvan TEXT,
  fldOlaviat TEXT, fldTozihat TEXT, fldDate TEXT, fldTime TEXT, fldVaziat TEXT, fldAnswer TEXT NOT NULL DEFAULT '');

CREATE TABLE TblNotification (fldId INTEGER PRIMARY KEY, fldTitle TEXT, fldBody TEXT, fldDate TEXT, fldTime TEXT);

CREATE TABLE TblComment (ID INTEGER PRIMARY KEY AUTOINCREMENT, articleCode TEXT, commenterName TEXT,
  commentText TEXT, rate REAL, show BOOLEAN, commentDate TEXT, parentId INTEGER NOT NULL DEFAULT 0);

-- The goods as the app sees them: stock left after the orders not rejected, quantity sold, the
-- gift as "buy,get" and the gift's name. Its columns, first letter lower-cased, are the keys of
-- StartData.article and GetAllArticle.
CREATE VIEW TblKala AS SELECT k.FldC_Kala, k.FldN_Kala, k.FldC_M_GroohKala, k.FldC_S_GroohKala, k.FldACode_C,
  k.FldN_Vahed_Kol, k.FldN_Vahed,
  k.FldMande - IFNULL((SELECT SUM(d.fldTedad + d.fldTedadKol * d.fldTedadDarKarton) FROM TblOrderDetail d
    JOIN TblOrder o ON o.id = d.orderId WHERE d.fldC_Kala = k.FldC_Kala AND o.fldVaziat <> 3), 0) AS FldMande,
  k.FldTedadKarton, k.FldFee, k.FldFeeBadAzTakhfif, k.FldTipFee3, k.FldTipFee4, k.FldTipFee5, k.FldTipFee6,
  k.FldTipFee7, k.FldTipFee8, k.FldTipFee9, k.FldTipFee10, k.FldTozihat, k.FldShow, k.FldLink, k.FldMin,
  k.FldMax, k.FldDate, k.FldEshanKharid || ',' || k.FldEshanHadie AS Eshan, k.Takhfif1, k.Takhfif2,
  k.Takhfif3, k.Takhfif4, k.Takhfif5, k.FldEsh_C_Kala,
  IFNULL((SELECT g.FldN_Kala FROM Kala g WHERE g.FldC_Kala = k.FldEsh_C_Kala), '') AS FldEsh_N_Kala, k.FldFeeCall,
  IFNULL((SELECT SUM(d.fldTedad + d.fldTedadKol * d.fldTedadDarKarton) FROM TblOrderDetail d
    WHERE d.fldC_Kala = k.FldC_Kala), 0) AS FldPorForoosh
  FROM Kala k;

-- ---------------------------------------------------------------- the shop
INSERT INTO StoreSetting VALUES (0, '1', 'تومان', '', 1, 'ارسال با پیک', 50000, 'ارسال با پست', 80000,
  '1', 0, 0, 'به فروشگاه والوینیکس خوش آمدید - ارسال رایگان برای خریدهای بالای یک میلیون تومان',
  's1.png,s2.png,s3.png', 2, 3, 2, '', '1.0', 1000000, 2000000, 1);

INSERT INTO TblMain VALUES
 ('1001', 'شعبه مرکزی', 'فروشگاه والوینیکس', '02188000001', 'تهران، خیابان ولیعصر، پلاک ۱۰', 'همه روزه ۸ تا ۲۲', 'shobe1001.png'),
 ('1002', 'شعبه شمال', 'فروشگاه والوینیکس', '02188000002', 'تهران، تجریش، پلاک ۲۵', NULL, 'shobe1002.png'),
 ('2001', 'شعبه اصلی', 'فروشگاه دیگر', '03133000001', 'اصفهان، چهارباغ', NULL, 'shobe2001.png');

INSERT INTO TblGroohKala (fldId, fldC_M_GroohKala, fldC_S_GroohKala, fldN_GroohKala, fldLink, fldRate, fldOff) VALUES
 (1, '11', '', 'لبنیات', 'g11.png', 5, 0),
 (2, '12', '', 'نوشیدنی', 'g12.png', 4, 0),
 (3, '13', '', 'شوینده', 'g13.png', 3, 10),
 (11, '11', '21', 'شیر', 'g21.png', 5, 0),
 (12, '11', '22', 'پنیر', 'g22.png', 4, 0),
 (13, '12', '23', 'آبمیوه', 'g23.png', 4, 0),
 (14, '12', '24', 'نوشابه', 'g24.png', 3, 0),
 (15, '13', '25', 'ظرفشویی', 'g25.png', 3, 0),
 (16, '13', '26', 'لباسشویی', 'g26.png', 3, 10);

INSERT INTO Kala (FldC_Kala, FldN_Kala, FldC_M_GroohKala, FldC_S_GroohKala, FldACode_C, FldN_Vahed, FldN_Vahed_Kol,
  FldTedadKarton, FldMande, FldFee, FldFeeBadAzTakhfif, FldTozihat, FldLink) VALUES
 ('112101', 'شیر کم چرب یک لیتری', '11', '21', 'A101', 'بطری', 'کارتن', 12, 120, 45000, 0, 'شیر پاستوریزه کم چرب ۱.۵ درصد', 'k112101a.png,k112101b.png,k112101c.png'),
 ('112102', 'شیر کاکائو', '11', '21', 'A102', 'بطری', 'کارتن', 12, 60, 38000, 35000, 'شیر کاکائو ۲۰۰ میلی لیتری', 'k112102a.png,k112102b.png'),
 ('112201', 'پنیر سفید ۴۰۰ گرمی', '11', '22', 'A103', 'بسته', 'کارتن', 10, 40, 95000, 0, 'پنیر سفید ایرانی', 'k112201a.png,k112201b.png'),
 ('112202', 'پنیر پیتزا', '11', '22', 'A104', 'بسته', 'کارتن', 8, 25, 140000, 126000, 'پنیر پیتزا رنده شده ۵۰۰ گرمی', 'k112202a.png,k112202b.png'),
 ('122301', 'آبمیوه پرتقال یک لیتری', '12', '23', 'A105', 'پاکت', 'کارتن', 12, 80, 60000, 0, 'آب پرتقال طبیعی بدون شکر', 'k122301a.png,k122301b.png'),
 ('122302', 'آبمیوه سیب یک لیتری', '12', '23', 'A106', 'پاکت', 'کارتن', 12, 70, 58000, 0, 'آب سیب طبیعی', 'k122302a.png,k122302b.png'),
 ('122401', 'نوشابه کولا ۱.۵ لیتری', '12', '24', 'A107', 'بطری', 'شیرینگ', 6, 90, 35000, 31500, 'نوشابه گازدار', 'k122401a.png,k122401b.png'),
 ('122402', 'نوشابه لیمویی ۱.۵ لیتری', '12', '24', 'A108', 'بطری', 'شیرینگ', 6, 0, 33000, 0, 'نوشابه گازدار لیمویی', 'k122402a.png,k122402b.png'),
 ('132501', 'مایع ظرفشویی یک لیتری', '13', '25', 'A109', 'عدد', 'کارتن', 12, 50, 75000, 0, 'مایع ظرفشویی با رایحه لیمو', 'k132501a.png,k132501b.png'),
 ('132502', 'اسفنج ظرفشویی', '13', '25', 'A110', 'عدد', 'بسته', 0, 200, 15000, 0, 'اسفنج دو رو', 'k132502a.png,k132502b.png'),
 ('132601', 'پودر لباسشویی ۵۰۰ گرمی', '13', '26', 'A111', 'جعبه', 'کارتن', 20, 45, 88000, 79000, 'پودر دستی', 'k132601a.png,k132601b.png'),
 ('132602', 'پودر لباسشویی ماشینی ۳ کیلویی', '13', '26', 'A112', 'جعبه', 'کارتن', 4, 15, 420000, 0, 'پودر ماشینی', 'k132602a.png,k132602b.png');

-- prices of the fee types 3..10: n percent off the list price
UPDATE Kala SET FldTipFee3 = FldFee * 97 / 100, FldTipFee4 = FldFee * 96 / 100, FldTipFee5 = FldFee * 95 / 100,
  FldTipFee6 = FldFee * 94 / 100, FldTipFee7 = FldFee * 93 / 100, FldTipFee8 = FldFee * 92 / 100,
  FldTipFee9 = FldFee * 91 / 100, FldTipFee10 = FldFee * 90 / 100;
UPDATE Kala SET FldEshanKharid = 5, FldEshanHadie = 1, FldEsh_C_Kala = '122302' WHERE FldC_Kala = '122301';
UPDATE Kala SET FldEshanKharid = 3, FldEshanHadie = 1, FldEsh_C_Kala = '132501' WHERE FldC_Kala = '132501';
UPDATE Kala SET FldMax = 10 WHERE FldC_Kala = '132502';
UPDATE Kala SET FldFeeCall = 1 WHERE FldC_Kala = '132602';

INSERT INTO TblUser VALUES
 ('09120000001', 'علی احمدی', 'تهران، خیابان آزادی، پلاک ۵', 0, 0, 1, 2000000),
 ('09120000002', 'مریم رضایی', 'تهران، میدان ونک، پلاک ۱۲', 3, 5, 0, -250000);

INSERT INTO TblOrder (id, fldMobile, fldDate, fldTotalFaktor, fldTozihFaktor, fldAddress, fldPayId, fldVaziat) VALUES
 (1, '09120000001', '2026-07-10T10:15:00', 1515000, '-,ارسال با پیک', 'تهران، خیابان آزادی، پلاک ۵', '', 4),
 (2, '09120000001', '2026-07-20T18:40:00', 316000, 'زنگ نزنید,ارسال با پست', 'تهران، خیابان آزادی، پلاک ۵', '', 2);
INSERT INTO TblOrderDetail (orderId, fldC_Kala, fldN_Kala, fldFee, fldFeeBadAzTakhfif, fldN_Vahed, fldN_Vahed_Kol,
  fldTedad, fldTedadKol, fldTedadDarKarton, fldTozihat, fldACode_C) VALUES
 (1, '112101', 'شیر کم چرب یک لیتری', 45000, 0, 'بطری', 'کارتن', 3, 2, 12, '', 'A101'),
 (1, '122301', 'آبمیوه پرتقال یک لیتری', 60000, 0, 'پاکت', 'کارتن', 5, 0, 12, '', 'A105'),
 (2, '132601', 'پودر لباسشویی ۵۰۰ گرمی', 88000, 79000, 'جعبه', 'کارتن', 4, 0, 20, '', 'A111');

INSERT INTO TblTicket (fldMobile, fldOnvan, fldOlaviat, fldTozihat, fldDate, fldTime, fldVaziat, fldAnswer) VALUES
 ('09120000001', 'پیگیری سفارش', 'متوسط', 'سفارش شماره ۱ کی ارسال می شود؟', '2026-07-11', '09:30', 'پاسخ داده شد', 'سفارش شما ارسال شد');

INSERT INTO TblNotification VALUES
 (1, 'افتتاح شعبه شمال', 'شعبه شمال فروشگاه در تجریش افتتاح شد', '2026-06-01', '10:00'),
 (2, 'تخفیف تابستانه', 'تا پایان مرداد روی لبنیات تخفیف ویژه داریم', '2026-07-15', '12:30');

INSERT INTO TblComment (articleCode, commenterName, commentText, rate, show, commentDate) VALUES
 ('112101', 'علی احمدی', 'کیفیت خوبی دارد و تازه است', 4, 1, '2026-07-12'),
 ('112101', 'سارا محمدی', 'قیمتش مناسب است', 5, 1, '2026-07-14'),
 ('112101', 'کاربر مهمان', 'نظر تایید نشده', 1, 0, '2026-07-15');
