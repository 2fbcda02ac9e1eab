#!/usr/bin/env python3
"""Rewrite AAR res/ folders (written for aapt2) so that aapt 1 (Debian's `aapt`) accepts them.
usage: aapt1-res-compat.py SRC_RES DEST_RES     (DEST_RES is recreated)
  - <id name="x"/>                    -> <item type="id" name="x"/>
  - <macro name="m">v</macro>         -> removed; every @macro/m in the library is replaced by v
  - a <declare-styleable> that lists the same attr twice keeps the first one
  - <attr format=".." name="android:x"/> loses its format (aapt 1: "already defined")
  - <dimen name="x">30%</dimen>     -> <item type="dimen" format="fraction" name="x">30%</item>
  - every @id/x used in the library is declared in values/zz_aapt1_ids.xml (aapt 1 resolves
    @id/ references in file order; aapt2 does not care)
"""
import os, re, shutil, sys

src, dst = sys.argv[1], sys.argv[2]
shutil.rmtree(dst, ignore_errors=True)
shutil.copytree(src, dst)

xmls = []
for root, _, files in os.walk(dst):
    xmls += [os.path.join(root, f) for f in files if f.endswith(".xml")]

MACRO = re.compile(r'<macro\s+name="([^"]+)"\s*>(.*?)</macro>\s*', re.S)
macros = {}
texts = {}
declared_ids = set()
for p in xmls:
    t = open(p, encoding="utf-8").read()
    if "/values" in p.replace(os.sep, "/"):
        for m in MACRO.finditer(t):
            macros[m.group(1)] = m.group(2).strip()
        t = MACRO.sub("", t)
        t = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', t)
        t = re.sub(r'<id\s+name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', t)
        def dedupe(m):
            seen, out = set(), []
            for a in re.finditer(r'<attr\b[^>]*?(?:/>|>.*?</attr>)|<!--.*?-->|\s+|[^<]+', m.group(2), re.S):
                s = a.group(0)
                n = re.match(r'<attr\b[^>]*\bname="([^"]+)"', s)
                if n:
                    if n.group(1) in seen:
                        continue
                    seen.add(n.group(1))
                out.append(s)
            return m.group(1) + "".join(out) + m.group(3)
        t = re.sub(r'(<declare-styleable\b[^>]*>)(.*?)(</declare-styleable>)', dedupe, t, flags=re.S)
        t = re.sub(r'<dimen\s+name="([^"]+)"\s*>\s*([-0-9.]+%p?)\s*</dimen>',
                   r'<item type="dimen" format="fraction" name="\1">\2</item>', t)
        t = re.sub(r'<attr\s+format="[^"]*"\s+name="(android:[^"]+)"', r'<attr name="\1"', t)
        t = re.sub(r'<attr\s+name="(android:[^"]+)"\s+format="[^"]*"', r'<attr name="\1"', t)
        declared_ids.update(re.findall(r'<item\s+(?:type="id"\s+name="([^"]+)"|name="([^"]+)"\s+type="id")', t) and
                            [a or b for a, b in re.findall(r'<item\s+(?:type="id"\s+name="([^"]+)"|name="([^"]+)"\s+type="id")', t)])
    texts[p] = t

used_ids = set()
for t in texts.values():
    used_ids.update(re.findall(r'@(?:\+)?id/([A-Za-z0-9_.]+)', t))
missing = sorted(used_ids - declared_ids)
if missing:
    os.makedirs(os.path.join(dst, "values"), exist_ok=True)
    with open(os.path.join(dst, "values", "zz_aapt1_ids.xml"), "w") as f:
        f.write("<resources>\n" + "".join(f'  <item type="id" name="{i}"/>\n' for i in missing) + "</resources>\n")

for _ in range(5):  # macros may point to macros
    for k, v in macros.items():
        if v.startswith("@macro/"):
            macros[k] = macros.get(v[7:], v)

REF = re.compile(r'@macro/([A-Za-z0-9_.]+)')
for p, t in texts.items():
    if "@macro/" in t:
        t = REF.sub(lambda m: macros.get(m.group(1), m.group(0)), t)
    with open(p, "w", encoding="utf-8") as f:
        f.write(t)
