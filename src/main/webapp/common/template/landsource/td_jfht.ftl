<html><head><meta charset="utf-8"><title>国有建设用地交付合同</title></head>
<body>
<h2>国有建设用地交付合同</h2>
<p>出让人：${crr!}</p>
<p>受让人：${srr!}</p>
<p>出让合同编号：${bh!}，签订日期：${qdrq!}</p>
<p>批准日期：${pzrq!}</p>
<p>交地条件：${njdtj!}</p>
</body></html>
