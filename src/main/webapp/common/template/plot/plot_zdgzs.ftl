<?xml version="1.0" encoding="UTF-8" standalone="yes"?>
<?mso-application progid="Word.Document"?>
<w:wordDocument xmlns:w="http://schemas.microsoft.com/office/word/2003/wordml"><w:body>
<#escape x as x?xml>
<w:p><w:pPr><w:jc w:val="center"/></w:pPr><w:r><w:rPr><w:b/><w:sz w:val="36"/></w:rPr><w:t>征地告知书</w:t></w:r></w:p>
<w:p><w:r><w:t>${bh!}</w:t></w:r></w:p>
<w:p><w:r><w:t>${qlr!}（${qlrzu!}）：</w:t></w:r></w:p>
<w:p><w:r><w:t>因${code!}地块建设需要，拟征收位于${bztdTdwz!}的集体土地 ${regionArea!} 公顷，土地用途为${bztdTdyt!}，四至：${bztdSz!}。</w:t></w:r></w:p>
<w:p><w:r><w:t>被征地单位：${bztdDwmc!}；调查单位：${dcdw!}。</w:t></w:r></w:p>
<w:p><w:r><w:t>${gzsDate!}</w:t></w:r></w:p>
</#escape>
</w:body></w:wordDocument>
