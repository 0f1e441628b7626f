-- Stand-in for the cadastral SQL Server databases that dao.sqlserver.SqlServerDao reads: the boundary
-- points of the registration databases djglxt<district>.dbo.xyzb and the land-use details of
-- bgzdh.dbo.chrtddjk, kept in one local H2 database in SQL Server mode whose catalog names are ignored
-- (the setting sqlserver.jdbc.url). Run when a connection opens: idempotent.
CREATE SCHEMA IF NOT EXISTS dbo;

-- boundary points of a parcel (qh-jdh-jfh-zdh), in xh order
CREATE TABLE IF NOT EXISTS dbo.xyzb (
    qh VARCHAR(10), jdh VARCHAR(10), jfh VARCHAR(10), zdh VARCHAR(20), xh INT, jzdh VARCHAR(20),
    xzb DECIMAL(18,4), yzb DECIMAL(18,4), bc DECIMAL(18,4)
);

-- land-use details of a parcel (qh-jdh-jfh-zdh) and its item xh
CREATE TABLE IF NOT EXISTS dbo.chrtddjk (
    qh VARCHAR(10), jdh VARCHAR(10), jfh VARCHAR(10), zdh VARCHAR(20), xh VARCHAR(10),
    dkbh VARCHAR(100), xmgx VARCHAR(100), pc VARCHAR(100), gxqy VARCHAR(100), chrmj DECIMAL(18,4),
    tdzl VARCHAR(500), xzjshydmj DECIMAL(18,4), yddw VARCHAR(200), dwxz VARCHAR(100), lxr VARCHAR(100),
    lxdh VARCHAR(100), xmmch VARCHAR(200), jsgm VARCHAR(200), jwpf VARCHAR(200), ztze DECIMAL(18,4),
    zfrz VARCHAR(10), qygz VARCHAR(10), zccz VARCHAR(10), gdqx VARCHAR(10), ghpzhwj VARCHAR(200),
    qtghyq VARCHAR(500), zjzmj DECIMAL(18,4), jsmd VARCHAR(50), rjl1 VARCHAR(50), fgl VARCHAR(50),
    zzjzmj DECIMAL(18,4), zzbl VARCHAR(50), gdfs VARCHAR(50), tdtj VARCHAR(200), pzjg VARCHAR(200),
    chrfsh VARCHAR(50), synx VARCHAR(50), pzhshj DATE, yjdl VARCHAR(50), ejdl VARCHAR(50), chrzj DECIMAL(18,4),
    jshydpzhshwh VARCHAR(200), pzhshyxqq DATE, pzhshyxqzh DATE, jshqq DATE, jshqzh DATE, nzjzj DECIMAL(18,4),
    nzjbz DECIMAL(18,4), qsnx DATE, zznx DATE, jdshj DATE, sjjdsj DATE, dgrq VARCHAR(50), sjdgsj DATE,
    jgsj DATE, yzsj DATE, zchb DECIMAL(18,4), dzs DECIMAL(18,4), bzh VARCHAR(1000)
);
