<?xml version="1.0" encoding="UTF-8" standalone="yes"?>
<?mso-application progid="Word.Document"?>
<w:wordDocument xmlns:w="http://schemas.microsoft.com/office/word/2003/wordml"><w:body>
<#escape x as x?xml>
<w:p><w:pPr><w:jc w:val="center"/></w:pPr><w:r><w:rPr><w:b/><w:sz w:val="36"/></w:rPr><w:t>征地项目预收款函</w:t></w:r></w:p>
<w:p><w:r><w:t>编号：${zjhBh!}</w:t></w:r></w:p>
<w:p><w:r><w:t>${xzqmc!}${xzqfj!}：</w:t></w:r></w:p>
<w:p><w:r><w:t>${proLanduseunit!}申请使用的${proName!}（地块编号 ${proCode!}）用地总面积 ${totalarea!} 公顷，涉及${qlr!}集体土地 ${regionArea!} 公顷。</w:t></w:r></w:p>
<w:p><w:r><w:t>请按规定预存征地补偿款${zdfy!}。</w:t></w:r></w:p>
<w:p><w:r><w:t>${yfrq!}</w:t></w:r></w:p>
</#escape>
</w:body></w:wordDocument>
