<?xml version="1.0" encoding="UTF-8" standalone="yes"?>
<?mso-application progid="Word.Document"?>
<#escape x as (x!)?xml>
<w:wordDocument xmlns:w="http://schemas.microsoft.com/office/word/2003/wordml">
<w:body>
<w:p><w:pPr><w:jc w:val="center"/></w:pPr><w:r><w:t>关于${projName}的请示</w:t></w:r></w:p>
<w:p><w:r><w:t>${projName}拟用地${areams}。</w:t></w:r></w:p>
<w:p><w:r><w:t>建设单位：${unitName}，项目位置：${projectLocation}。</w:t></w:r></w:p>
<w:p><w:r><w:t>妥否，请批示。</w:t></w:r></w:p>
<w:p><w:pPr><w:jc w:val="right"/></w:pPr><w:r><w:t>${docdate}</w:t></w:r></w:p>
</w:body>
</w:wordDocument>
</#escape>
