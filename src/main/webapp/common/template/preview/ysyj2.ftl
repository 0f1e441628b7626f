<?xml version="1.0" encoding="UTF-8" standalone="yes"?>
<?mso-application progid="Word.Document"?>
<w:wordDocument xmlns:w="http://schemas.microsoft.com/office/word/2003/wordml"><w:body>
<#escape x as x?xml>
<w:p><w:pPr><w:jc w:val="center"/></w:pPr><w:r><w:rPr><w:b/><w:sz w:val="36"/></w:rPr><w:t>建设项目用地预审意见</w:t></w:r></w:p>
<w:p><w:r><w:t>${pzwh!}</w:t></w:r></w:p>
<w:p><w:r><w:t>${jsdw!}：</w:t></w:r></w:p>
<w:p><w:r><w:t>你单位拟建的${jsxmmc!}项目，拟建地点${njdd!}（${xsmc!}），用地总面积 ${zmj!} 公顷，土地利用现状为${tdxz!}。</w:t></w:r></w:p>
<w:p><w:r><w:t>经审查，同意通过用地预审。</w:t></w:r></w:p>
<w:p><w:r><w:t>${xtsj!}</w:t></w:r></w:p>
</#escape>
</w:body></w:wordDocument>
