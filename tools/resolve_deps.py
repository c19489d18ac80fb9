#!/usr/bin/env python3
"""Flatten an Android (AAR) dependency graph into plain Maven <dependency> entries.

Why: Google/AndroidX POMs are written for Gradle. Maven cannot use them transitively:
  * many edges to AAR libraries carry no <type>aar</type>, so Maven looks for a .jar that
    does not exist (e.g. material -> appcompat, material3-android -> foundation-android);
  * strict ranges like [1.7.5] on sibling modules make Maven fail with
    "Could not resolve version conflict";
  * Kotlin-multiplatform "root" modules (androidx.compose.ui:ui, androidx.collection:collection)
    only point at their -android / -jvm variant.
This script resolves the graph itself with Gradle-like rules (highest requested version wins,
POM <dependencyManagement> entries act as constraints on modules already in the graph,
KMP roots are replaced by their -android/-jvm variant), then writes every selected module
into pom.xml as a direct dependency with the right <type> and an exclusion of '*:*', so Maven
does no transitive resolution of its own for them.

POM files are downloaded with Maven itself (a throw-away project listing them as type pom).

Usage: python3 tools/resolve_deps.py [deps.txt] [pom.xml]
deps.txt: one 'group:artifact:version [scope]' per line (scope: compile (default) or test),
          lines 'ignore group:artifact' drop a module (e.g. ones the pom declares by hand).
The block between <!-- BEGIN android-deps --> and <!-- END android-deps --> in pom.xml is replaced.
"""
import os
import re
import subprocess
import sys
import tempfile
import xml.etree.ElementTree as ET

M2 = os.environ.get("M2_REPO", os.path.expanduser("~/.m2/repository"))
NS = "{http://maven.apache.org/POM/4.0.0}"
ALWAYS_IGNORE = {
    "org.jetbrains.kotlin:kotlin-stdlib-common",
    "org.jetbrains.kotlin:kotlin-test-common",
    "org.jetbrains.kotlin:kotlin-test-annotations-common",
}


# ---------------------------------------------------------------- versions
def vkey(v):
    """Rough Maven ComparableVersion: 1.7.0 < 1.7.5 < 1.10.0; 1.0-alpha01 < 1.0-beta01 < 1.0-rc01 < 1.0."""
    num, _, qual = v.partition("-")
    num = re.sub(r"(\.0)+$", "", num)  # 1.3.0-beta01 < 1.3.0: trailing zeros go before the qualifier
    parts = re.findall(r"\d+|[A-Za-z]+", num + ("-" + qual if qual else ""))
    out = []
    quals = {"alpha": 1, "a": 1, "beta": 2, "b": 2, "milestone": 3, "m": 3, "rc": 4, "cr": 4,
             "snapshot": 5, "ga": 6, "final": 6, "release": 6, "sp": 7}
    for p in parts:
        if p.isdigit():
            out.append((2, int(p), ""))
        else:
            q = quals.get(p.lower())
            out.append((1, q, "") if q is not None else (1, 6, p.lower()))
    # pad so that 1.0 == 1.0.0 and 1.0 > 1.0-alpha
    while out and out[-1] == (2, 0, ""):
        out.pop()
    return out + [(1, 6, "")]


def parse_spec(spec):
    spec = (spec or "").strip()
    if not spec:
        return None
    if spec[0] in "[(":
        inner = spec.strip("[]()")
        lo = inner.split(",")[0].strip()
        hi = inner.split(",")[-1].strip()
        return lo or hi
    return spec


# ---------------------------------------------------------------- poms
def pom_path(g, a, v):
    return os.path.join(M2, g.replace(".", "/"), a, v, f"{a}-{v}.pom")


def fetch_poms(gavs):
    gavs = sorted(set(gavs))
    if not gavs:
        return
    tmp = tempfile.mkdtemp(prefix="resolve-poms-")
    deps = "".join(
        f"<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>"
        f"<type>pom</type><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId>"
        f"</exclusion></exclusions></dependency>\n" for g, a, v in gavs)
    with open(os.path.join(tmp, "pom.xml"), "w") as f:
        f.write(f"""<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>
<groupId>tmp</groupId><artifactId>tmp</artifactId><version>1</version><packaging>pom</packaging>
<dependencies>{deps}</dependencies></project>""")
    print(f"  fetching {len(gavs)} POMs with mvn ...", file=sys.stderr)
    r = subprocess.run(["mvn", "-q", "-B", "-f", os.path.join(tmp, "pom.xml"),
                        "dependency:resolve"], capture_output=True, text=True)
    if r.returncode != 0:
        # find out which one failed, one by one
        for g, a, v in gavs:
            if not os.path.exists(pom_path(g, a, v)):
                r1 = subprocess.run(["mvn", "-q", "-B", "dependency:get", "-Dtransitive=false",
                                     f"-Dartifact={g}:{a}:{v}:pom"], capture_output=True, text=True)
                if r1.returncode != 0:
                    UNAVAILABLE.add((g, a, v))
                    print(f"  not served: {g}:{a}:{v}", file=sys.stderr)


UNAVAILABLE = set()


def served_versions(g, a):
    """Versions the repository lists for g:a (maven-metadata.xml, fetched by asking for a range)."""
    meta = os.path.join(M2, g.replace(".", "/"), a, "maven-metadata-central.xml")
    if not os.path.exists(meta):
        tmp = tempfile.mkdtemp(prefix="resolve-meta-")
        with open(os.path.join(tmp, "pom.xml"), "w") as f:
            f.write(f"""<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>
<groupId>tmp</groupId><artifactId>tmp</artifactId><version>1</version><packaging>pom</packaging>
<dependencies><dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>[0,)</version>
<type>pom</type><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion>
</exclusions></dependency></dependencies></project>""")
        subprocess.run(["mvn", "-q", "-B", "-f", os.path.join(tmp, "pom.xml"), "dependency:resolve"],
                       capture_output=True, text=True)
    if not os.path.exists(meta):
        return []
    return re.findall(r"<version>([^<]+)</version>", open(meta).read())


def substitute(g, a, v):
    """The lowest served release above v (used when v itself is not served)."""
    higher = [x for x in served_versions(g, a)
              if vkey(x) > vkey(v) and not re.search(r"alpha|beta|rc|dev", x, re.I)]
    if not higher:
        sys.exit(f"{g}:{a}:{v} is not served and no higher release is listed")
    return min(higher, key=vkey)


_pom_cache = {}


def txt(el, tag):
    c = el.find(NS + tag) if el is not None else None
    return c.text.strip() if c is not None and c.text else None


class Pom:
    def __init__(self, g, a, v):
        path = pom_path(g, a, v)
        root = ET.parse(path).getroot()
        if not root.tag.startswith(NS):  # POM without namespace
            for el in root.iter():
                el.tag = NS + el.tag
        self.parent = None
        par = root.find(NS + "parent")
        if par is not None:
            self.parent = load_pom(txt(par, "groupId"), txt(par, "artifactId"), txt(par, "version"))
        self.g = txt(root, "groupId") or (self.parent.g if self.parent else g)
        self.a = txt(root, "artifactId")
        self.v = txt(root, "version") or (self.parent.v if self.parent else v)
        self.packaging = txt(root, "packaging") or "jar"
        self.props = dict(self.parent.props) if self.parent else {}
        props = root.find(NS + "properties")
        if props is not None:
            for p in props:
                self.props[p.tag[len(NS):]] = (p.text or "").strip()
        self.props.update({"project.version": self.v, "pom.version": self.v, "version": self.v,
                           "project.groupId": self.g, "pom.groupId": self.g,
                           "project.artifactId": self.a})
        # dependencyManagement (own + parent + imported BOMs)
        self.managed = dict(self.parent.managed) if self.parent else {}
        dm = root.find(NS + "dependencyManagement")
        self.own_managed = {}
        if dm is not None:
            for d in dm.iter(NS + "dependency"):
                dg, da, dv = (self.interp(txt(d, "groupId")), self.interp(txt(d, "artifactId")),
                              self.interp(txt(d, "version")))
                if txt(d, "scope") == "import" and txt(d, "type") == "pom":
                    bom = load_pom(dg, da, dv)
                    for k, val in bom.managed.items():
                        self.managed.setdefault(k, val)
                    continue
                self.managed[f"{dg}:{da}"] = dv
                self.own_managed[f"{dg}:{da}"] = dv
        self.deps = []
        ds = root.find(NS + "dependencies")
        if ds is not None:
            for d in ds.findall(NS + "dependency"):
                dg, da = self.interp(txt(d, "groupId")), self.interp(txt(d, "artifactId"))
                dv = self.interp(txt(d, "version")) or self.managed.get(f"{dg}:{da}")
                self.deps.append({
                    "ga": f"{dg}:{da}", "v": parse_spec(dv), "scope": txt(d, "scope") or "compile",
                    "optional": (txt(d, "optional") or "false") == "true",
                    "classifier": txt(d, "classifier"), "type": txt(d, "type") or "jar"})

    def interp(self, s):
        if s is None:
            return None
        for _ in range(5):
            s2 = re.sub(r"\$\{([^}]+)\}", lambda m: self.props.get(m.group(1), m.group(0)), s)
            if s2 == s:
                break
            s = s2
        return s


class Missing(Exception):
    pass


def load_pom(g, a, v):
    key = (g, a, v)
    if key not in _pom_cache:
        if not os.path.exists(pom_path(g, a, v)):
            fetch_poms([key])
        _pom_cache[key] = Pom(g, a, v)
    return _pom_cache[key]


# ---------------------------------------------------------------- resolution
def runtime_deps(pom):
    for d in pom.deps:
        if d["optional"] or d["scope"] not in ("compile", "runtime") or d["classifier"]:
            continue
        if d["type"] not in ("jar", "aar", "bundle"):
            continue
        yield d


def resolve(roots, ignore):
    """roots: list of (ga, version, scope). Returns (selected{ga: v}, order[ga], children{ga: [ga]})."""
    selected = {}
    while True:
        requested = {}
        constraints = {}
        children = {}
        order = []
        missing = set()
        seen = set()
        queue = []
        for ga, v, _ in roots:
            requested.setdefault(ga, set()).add(v)
            queue.append(ga)
        while queue:
            ga = queue.pop(0)
            if ga in seen or ga in ignore:
                continue
            seen.add(ga)
            order.append(ga)
            v = selected.get(ga) or max(requested[ga], key=vkey)
            g, a = ga.split(":")
            while (g, a, v) in UNAVAILABLE:
                v2 = substitute(g, a, v)
                print(f"  {ga}: {v} is not served, taking {v2}", file=sys.stderr)
                requested[ga].discard(v)
                requested[ga].add(v2)
                v = v2
                if ga in selected:
                    selected[ga] = v2
            if not os.path.exists(pom_path(g, a, v)):
                missing.add((g, a, v))
                continue
            pom = load_pom(g, a, v)
            for k, cv in pom.own_managed.items():
                if cv:  # a constraint on a KMP root also holds for its -android / -jvm variant
                    for kk in (k, k + "-android", k + "-jvm"):
                        constraints.setdefault(kk, set()).add(parse_spec(cv))
            kids = []
            for d in runtime_deps(pom):
                if d["ga"] in ignore:
                    continue
                if not d["v"]:
                    print(f"  warning: no version for {d['ga']} in {ga}:{v}", file=sys.stderr)
                    continue
                requested.setdefault(d["ga"], set()).add(d["v"])
                kids.append(d["ga"])
                queue.append(d["ga"])
            children[ga] = kids
        if missing:
            fetch_poms(missing)
            continue
        new = {}
        for ga in seen:
            cands = set(requested.get(ga, ())) | set(constraints.get(ga, ()))
            g, a = ga.split(":")
            cands = {substitute(g, a, c) if (g, a, c) in UNAVAILABLE else c for c in cands}
            if ga in selected:  # never go down: guarantees the loop ends
                cands.add(selected[ga])
            new[ga] = max(cands, key=vkey)
        if new == selected:
            return selected, order, children
        selected = new


def main():
    deps_file = sys.argv[1] if len(sys.argv) > 1 else "deps.txt"
    pom_file = sys.argv[2] if len(sys.argv) > 2 else "pom.xml"
    roots, ignore = [], set(ALWAYS_IGNORE)
    for line in open(deps_file):
        line = line.split("#")[0].strip()
        if not line:
            continue
        if line.startswith("ignore "):
            ignore.add(line.split()[1])
            continue
        parts = line.split()
        g, a, v = parts[0].split(":")
        roots.append((f"{g}:{a}", v, parts[1] if len(parts) > 1 else "compile"))
    selected, order, children = resolve(roots, ignore)

    # KMP root modules (ui -> ui-android, collection -> collection-jvm): keep only the variant
    def is_redirect(ga):
        g, a = ga.split(":")
        return any(k in (f"{g}:{a}-android", f"{g}:{a}-jvm") for k in children.get(ga, ()))

    main_set = set()
    stack = [ga for ga, _, s in roots if s == "compile"]
    while stack:
        ga = stack.pop()
        if ga in main_set:
            continue
        main_set.add(ga)
        stack.extend(children.get(ga, ()))

    # topological order (every module before the modules it depends on): aapt gives the
    # resources of earlier -S directories priority, as Gradle gives dependents priority
    topo, state = [], {}

    def visit(ga):
        if state.get(ga) == 2 or ga in ignore:
            return
        if state.get(ga) == 1:  # cycle: ignore the back edge
            return
        state[ga] = 1
        for k in children.get(ga, ()):
            visit(k)
        state[ga] = 2
        topo.append(ga)

    for ga in reversed(order):  # so that, reversed, the roots keep the order of deps.txt
        visit(ga)
    order = list(reversed(topo))

    lines = []
    n_aar = n_jar = 0
    # main deps first, then test deps; each group in breadth-first order (dependents first)
    for scope in ("compile", "test"):
        for ga in order:
            if (ga in main_set) != (scope == "compile") or is_redirect(ga):
                continue
            g, a = ga.split(":")
            v = selected[ga]
            pom = load_pom(g, a, v)
            if pom.packaging == "pom":
                continue
            typ = "aar" if pom.packaging == "aar" else "jar"
            n_aar += typ == "aar"
            n_jar += typ == "jar"
            t = "<type>aar</type>" if typ == "aar" else ""
            s = "<scope>test</scope>" if scope == "test" else ""
            lines.append(f"    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId>"
                         f"<version>{v}</version>{t}{s}<exclusions><exclusion><groupId>*</groupId>"
                         f"<artifactId>*</artifactId></exclusion></exclusions></dependency>")
    block = "\n".join(lines)
    pom_text = open(pom_file).read()
    new_text, n = re.subn(r"(<!-- BEGIN android-deps[^>]*-->\n).*?[ \t]*(<!-- END android-deps -->)",
                          lambda m: m.group(1) + block + "\n    " + m.group(2), pom_text, flags=re.S)
    if n != 1:
        sys.exit("pom.xml has no <!-- BEGIN android-deps --> ... <!-- END android-deps --> block")
    open(pom_file, "w").write(new_text)
    print(f"wrote {len(lines)} dependencies ({n_aar} aar, {n_jar} jar) into {pom_file}", file=sys.stderr)


if __name__ == "__main__":
    main()
