<?xml version="1.0" encoding="UTF-8" standalone="yes"?>
<?mso-application progid="Word.Document"?>
<w:wordDocument xmlns:w="http://schemas.microsoft.com/office/word/2003/wordml"><w:body>
<#escape x as x?xml>
<w:p><w:pPr><w:jc w:val="center"/></w:pPr><w:r><w:t>征收土地方案公告</w:t></w:r></w:p>
<w:p><w:pPr><w:jc w:val="center"/></w:pPr><w:r><w:t>${bh!}</w:t></w:r></w:p>
<w:p><w:r><w:t>${pcmc!}${dkmc!}</w:t></w:r></w:p>
<w:p><w:r><w:t>审批文号：${spzwh!}</w:t></w:r></w:p>
<w:p><w:r><w:t>${contentOne!}</w:t></w:r></w:p>
<w:p><w:r><w:t>集体土地面积（公顷）：${jtMj!}</w:t></w:r></w:p>
<w:tbl>
<w:tr><w:tc><w:p><w:r><w:t>被征地单位</w:t></w:r></w:p></w:tc><w:tc><w:p><w:r><w:t>征地面积（公顷）</w:t></w:r></w:p></w:tc><w:tc><w:p><w:r><w:t>登记开始</w:t></w:r></w:p></w:tc><w:tc><w:p><w:r><w:t>登记结束</w:t></w:r></w:p></w:tc><w:tc><w:p><w:r><w:t>登记地点</w:t></w:r></w:p></w:tc><w:tc><w:p><w:r><w:t>复核时间</w:t></w:r></w:p></w:tc></w:tr>
<#list djShDateList as r>
<w:tr><w:tc><w:p><w:r><w:t>${r.BZDDW!}</w:t></w:r></w:p></w:tc><w:tc><w:p><w:r><w:t>${r.ZDZSL!}</w:t></w:r></w:p></w:tc><w:tc><w:p><w:r><w:t>${r.DJKS!}</w:t></w:r></w:p></w:tc><w:tc><w:p><w:r><w:t>${r.DJJS!}</w:t></w:r></w:p></w:tc><w:tc><w:p><w:r><w:t>${r.DJDD!}</w:t></w:r></w:p></w:tc><w:tc><w:p><w:r><w:t>${r.FHSJ!}</w:t></w:r></w:p></w:tc></w:tr>
</#list>
</w:tbl>
<w:p><w:r><w:t>${contentTwo!}</w:t></w:r></w:p>
<w:tbl>
<w:tr><w:tc><w:p><w:r><w:t>被征地单位</w:t></w:r></w:p></w:tc><w:tc><w:p><w:r><w:t>征地面积（公顷）</w:t></w:r></w:p></w:tc><w:tc><w:p><w:r><w:t>安置人数</w:t></w:r></w:p></w:tc><w:tc><w:p><w:r><w:t>土地补偿费</w:t></w:r></w:p></w:tc><w:tc><w:p><w:r><w:t>安置补助费</w:t></w:r></w:p></w:tc><w:tc><w:p><w:r><w:t>青苗补偿费</w:t></w:r></w:p></w:tc><w:tc><w:p><w:r><w:t>费用合计</w:t></w:r></w:p></w:tc></w:tr>
<#list djShDateList as r>
<w:tr><w:tc><w:p><w:r><w:t>${r.BZDDW!}</w:t></w:r></w:p></w:tc><w:tc><w:p><w:r><w:t>${r.ZDZSL!}</w:t></w:r></w:p></w:tc><w:tc><w:p><w:r><w:t>${r.AZNYRK!}</w:t></w:r></w:p></w:tc><w:tc><w:p><w:r><w:t>${r.TDBCFZE!}</w:t></w:r></w:p></w:tc><w:tc><w:p><w:r><w:t>${r.AZBZFZE!}</w:t></w:r></w:p></w:tc><w:tc><w:p><w:r><w:t>${r.QMBCFZE!}</w:t></w:r></w:p></w:tc><w:tc><w:p><w:r><w:t>${r.BCAZFZE!}</w:t></w:r></w:p></w:tc></w:tr>
</#list>
<w:tr><w:tc><w:p><w:r><w:t>合计</w:t></w:r></w:p></w:tc><w:tc><w:p><w:r><w:t></w:t></w:r></w:p></w:tc><w:tc><w:p><w:r><w:t>${azrsHj!}</w:t></w:r></w:p></w:tc><w:tc><w:p><w:r><w:t>${tdbcfHj!}</w:t></w:r></w:p></w:tc><w:tc><w:p><w:r><w:t>${azbzfHj!}</w:t></w:r></w:p></w:tc><w:tc><w:p><w:r><w:t>${qmbcfHj!}</w:t></w:r></w:p></w:tc><w:tc><w:p><w:r><w:t>${fyhjHj!}</w:t></w:r></w:p></w:tc></w:tr>
</w:tbl>
<w:p><w:r><w:t>${contentThree!}</w:t></w:r></w:p>
<w:p><w:r><w:t>${cbfarq!}</w:t></w:r></w:p>
</#escape>
</w:body></w:wordDocument>
