<?xml version="1.0" encoding="UTF-8" standalone="yes"?>
<?mso-application progid="Word.Document"?>
<w:wordDocument xmlns:w="http://schemas.microsoft.com/office/word/2003/wordml"><w:body>
<#escape x as x?xml>
<w:p><w:pPr><w:jc w:val="center"/></w:pPr><w:r><w:rPr><w:b/><w:sz w:val="36"/></w:rPr><w:t>批准受让通知书</w:t></w:r></w:p>
<w:p><w:r><w:t>${pzwh!}</w:t></w:r></w:p>
<w:p><w:r><w:t>${yddw!}：</w:t></w:r></w:p>
<w:p><w:r><w:t>位于${zl!}、面积 ${mj!} 平方米的国有建设用地，用途${ejyt!}，出让年限 ${crnx!} 年，起始日期${crnxz!}，经批准由你单位受让。</w:t></w:r></w:p>
<w:p><w:r><w:t>${xtsj!}</w:t></w:r></w:p>
</#escape>
</w:body></w:wordDocument>
