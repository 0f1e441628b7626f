<html><head><meta charset="utf-8"><title>国有建设用地使用权出让合同补充合同</title></head>
<body>
<h2>国有建设用地使用权出让合同补充合同</h2>
<p>原合同编号：${bh!}</p>
<p>原受让人：${srr!}</p>
<p>变更后受让人：${bgSrr!}</p>
<p>原合同签订日期：${qdrq!}</p>
<p>宗地坐落：${tdzl!}，面积 ${tdmj!} 平方米，用途：${tdyt!}，出让年限：${crnx!} 年。</p>
<p>补充合同签订日期：${bchtqdrq!}</p>
</body></html>
